/*
 * Shows the heat view of a formed extra reactor as six text rows: the plasma and casing
 * temperatures, the transfer and environment heat lost per tick, and the casing's water and steam
 * levels. The values are read from the controller tile each time the screen draws. The screen's
 * tabs switch to the fuel and stats views.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.client.gui.element.GuiExtraReactorTab;
import com.dallelix.mekextras.common.content.reactor.SynchronizedExtraReactorData;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.common.inventory.container.ContainerNull;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 反应堆热量界面
 * Heat view of the extra reactor: plasma and casing temperatures, the heat they lose, and the
 * water the casing turns into steam.
 */
@SideOnly(Side.CLIENT)
public class GuiExtraReactorHeat extends GuiMekanismTile<TileEntityExtraReactorController, ContainerNull> {

    public GuiExtraReactorHeat(InventoryPlayer inventory, TileEntityExtraReactorController tile) {
        // This view has no slots and uses ContainerNull, made from the player and the tile.
        super(tile, new ContainerNull(inventory.field_70458_d, tile));
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        // Tabs lead only to the other two views, not back to this one.
        addButton(new GuiExtraReactorTab(this, tileEntity, GuiExtraReactorTab.ReactorTab.FUEL));
        addButton(new GuiExtraReactorTab(this, tileEntity, GuiExtraReactorTab.ReactorTab.STATS));
    }

    @Override
    protected void drawForegroundText(int mouseX, int mouseY) {
        drawTitleText(new TextComponentString(tileEntity.func_70005_c_()), 6.0F);
        // The temperatures are rounded to whole kelvin, so 1234.6 shows as 1235. The water and
        // steam capacities are the fixed constants from SynchronizedExtraReactorData, not values
        // read from the tile.
        String[] lines = {
                LangUtils.localize("gui.plasma") + ": " + Math.round(tileEntity.getPlasmaTemperature()) + " K",
                LangUtils.localize("gui.casing") + ": " + Math.round(tileEntity.getCasingTemperature()) + " K",
                LangUtils.localize("gui.transferLoss") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getLastTransferLoss()) + "/t",
                LangUtils.localize("gui.environmentLoss") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getLastEnvironmentLoss()) + "/t",
                LangUtils.localize("gui.water") + ": " + tileEntity.getStoredWater() + "/" + SynchronizedExtraReactorData.WATER_CAPACITY + " mB",
                LangUtils.localize("gui.steam") + ": " + tileEntity.getStoredSteam() + "/" + SynchronizedExtraReactorData.STEAM_CAPACITY + " mB"};
        for (int i = 0; i < lines.length; i++) {
            // Rows step 12 from y 20, giving y 20, 32, 44, 56, 68 and 80 for the six lines.
            field_146289_q.func_78276_b(lines[i], 8, 20 + 12 * i, titleTextColor());
        }
        // The base class draws after the rows, so its text goes on top.
        super.drawForegroundText(mouseX, mouseY);
    }
}
