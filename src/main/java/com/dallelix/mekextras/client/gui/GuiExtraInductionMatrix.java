/*
 * Shows a formed extra induction matrix's figures as six text rows read from the casing tile:
 * energy held, capacity, the last tick's input and output, and the cell and provider counts. The
 * rows are built into an array and laid out in one loop, and the base class draws last.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraInductionMatrix;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCasing;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 增强感应矩阵界面。
 * Induction matrix screen: stored energy, capacity, last input and output per tick, and the
 * number of cells and providers.
 */
@SideOnly(Side.CLIENT)
public class GuiExtraInductionMatrix extends GuiMekanismTile<TileEntityExtraInductionCasing, ContainerExtraInductionMatrix> {

    public GuiExtraInductionMatrix(InventoryPlayer inventory, TileEntityExtraInductionCasing tile) {
        // The container is made here from the player inventory and the casing tile.
        super(tile, new ContainerExtraInductionMatrix(inventory, tile));
    }

    @Override
    protected void drawForegroundText(int mouseX, int mouseY) {
        drawTitleText(new TextComponentString(tileEntity.func_70005_c_()), 6.0F);
        // Input and output are per-tick values and carry a "/t" suffix. Cells and providers are
        // plain counts with no formatting.
        String[] lines = {
                LangUtils.localize("gui.storing") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getEnergy()),
                LangUtils.localize("tooltip.capacity") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getMaxEnergy()),
                LangUtils.localize("gui.input") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getLastInput()) + "/t",
                LangUtils.localize("gui.output") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getLastOutput()) + "/t",
                LangUtils.localize("gui.cells") + ": " + tileEntity.getCellCount(),
                LangUtils.localize("gui.providers") + ": " + tileEntity.getProviderCount()};
        for (int i = 0; i < lines.length; i++) {
            // The rows step 10 from y 20, so the six lines sit at y 20, 30, 40, 50, 60 and 70.
            field_146289_q.func_78276_b(lines[i], 8, 20 + i * 10, titleTextColor());
        }
        // The base class draws after the six rows.
        super.drawForegroundText(mouseX, mouseY);
    }
}
