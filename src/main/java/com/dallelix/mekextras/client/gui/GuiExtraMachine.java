/*
 * The base screen for the tiered machines and factories. It gets the tile and its process count
 * from the container, adds one downward progress bar per process and then a power bar, and places
 * each of them through ExtraMachineGuiLayout. The screen width, the bar positions and the
 * inventory label position all depend on the process count, so they stay in step as that count
 * changes.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraMachine;
import com.dallelix.mekextras.common.util.ExtraMachineGuiLayout;

import java.util.function.IntToDoubleFunction;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.GuiPowerBar;
import mekanism.client.gui.element.progress.GuiProgress;
import mekanism.client.gui.element.progress.ProgressType;
import mekanism.common.util.LangUtils;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Shared screen of the tiered machines and factories: one progress bar per process, the power bar
 * and the player inventory, placed by ExtraMachineGuiLayout.
 */
@SideOnly(Side.CLIENT)
public abstract class GuiExtraMachine<TILE extends TileEntity> extends GuiMekanismTile<TILE, ContainerExtraMachine<TILE>> {
    /**
     * Copied from the container, this sets how many bars are drawn and how wide the layout is.
     */
    private final int processes;
    /**
     * Maps a process index to its progress, and is read again every time a bar draws.
     */
    private final IntToDoubleFunction progress;

    protected GuiExtraMachine(ContainerExtraMachine<TILE> container, IntToDoubleFunction progress) {
        // The tile passed to the base class is the one the container holds, so the screen and the
        // container cannot disagree.
        super(container.tile, container);
        this.processes = container.processes;
        this.progress = progress;
        // Set before initGui, which centres the screen by this width.
        field_146999_f = ExtraMachineGuiLayout.guiWidth(processes);
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        for (int i = 0; i < processes; i++) {
            // The lambda cannot capture the changing loop variable i, so each bar gets its own
            // effectively final copy of its index.
            int process = i;
            // The bars share a y of 33, and their x positions come from ExtraMachineGuiLayout by
            // index.
            addButton(new GuiProgress(() -> progress.applyAsDouble(process), ProgressType.DOWN, this, ExtraMachineGuiLayout.processX(i), 33));
        }
        // The power bar's x depends on the process count, which places it after the last bar. Its
        // y is 16.
        addButton(new GuiPowerBar(this, ExtraMachineGuiLayout.powerBarX(processes), 16));
    }

    @Override
    protected void drawForegroundText(int mouseX, int mouseY) {
        drawTitleText(new TextComponentString(tileEntity.func_145838_q().func_149732_F()), 6.0F);
        // The label's x also comes from the layout for this process count, because the screen
        // width changes with that count.
        field_146289_q.func_78276_b(LangUtils.localize("container.inventory"), ExtraMachineGuiLayout.inventoryX(processes), field_147000_g - 94, titleTextColor());
        super.drawForegroundText(mouseX, mouseY);
    }
}
