/*
 * Shows an extra energy cube's stored energy and its capacity as two rows under the title. The
 * screen builds its own container from the player inventory and the tile.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraEnergyCube;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 能量立方界面。
 * Energy cube screen: the stored and the maximum energy.
 */
@SideOnly(Side.CLIENT)
public class GuiExtraEnergyCube extends GuiMekanismTile<TileEntityExtraEnergyCube, ContainerExtraEnergyCube> {

    public GuiExtraEnergyCube(InventoryPlayer inventory, TileEntityExtraEnergyCube tile) {
        // The screen and its container share this one tile.
        super(tile, new ContainerExtraEnergyCube(inventory, tile));
    }

    @Override
    protected void drawForegroundText(int mouseX, int mouseY) {
        drawTitleText(new TextComponentString(tileEntity.func_145838_q().func_149732_F()), 6.0F);
        // The stored energy goes on y 30, formatted by Mekanism's energy display.
        field_146289_q.func_78276_b(LangUtils.localize("tooltip.storedEnergy") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getEnergy()), 8, 30, titleTextColor());
        // The capacity comes from getMaxEnergy and goes one row lower, at y 42, with the same
        // formatting as the stored value.
        field_146289_q.func_78276_b(LangUtils.localize("tooltip.capacity") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getMaxEnergy()), 8, 42, titleTextColor());
        super.drawForegroundText(mouseX, mouseY);
    }
}
