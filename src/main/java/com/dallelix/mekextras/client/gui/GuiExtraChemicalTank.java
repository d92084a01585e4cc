/*
 * Shows the gas held in an extra chemical tank as one text row under the title. The screen builds
 * its container from the player inventory and the tile.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraChemicalTank;
import com.dallelix.mekextras.common.tile.TileEntityExtraChemicalTank;

import mekanism.api.gas.GasStack;
import mekanism.client.gui.GuiMekanismTile;
import mekanism.common.util.LangUtils;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 化学品储罐界面。
 * Chemical tank screen: the stored gas and its amount.
 */
@SideOnly(Side.CLIENT)
public class GuiExtraChemicalTank extends GuiMekanismTile<TileEntityExtraChemicalTank, ContainerExtraChemicalTank> {

    public GuiExtraChemicalTank(InventoryPlayer inventory, TileEntityExtraChemicalTank tile) {
        // The container is built here from the same tile the screen reads from.
        super(tile, new ContainerExtraChemicalTank(inventory, tile));
    }

    @Override
    protected void drawForegroundText(int mouseX, int mouseY) {
        drawTitleText(new TextComponentString(tileEntity.func_145838_q().func_149732_F()), 6.0F);
        GasStack gas = tileEntity.gasTank.getGas();
        // A null gas stack shows the empty label. Otherwise the row shows the name and amount with
        // no unit attached, unlike the fluid screens, which add mB.
        field_146289_q.func_78276_b(gas == null ? LangUtils.localize("gui.empty") : LangUtils.localizeGasStack(gas) + ": " + gas.amount, 8, 30, titleTextColor());
        super.drawForegroundText(mouseX, mouseY);
    }
}
