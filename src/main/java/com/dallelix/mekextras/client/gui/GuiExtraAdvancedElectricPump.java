/*
 * Shows an advanced electric pump's state as two text rows under the title: the stored energy and
 * the fluid in its tank. The screen builds its own container from the player inventory and the
 * tile, and the base class draws the rest.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraAdvancedElectricPump;
import com.dallelix.mekextras.common.tile.machine.TileEntityAdvancedElectricPump;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 高级电力抽水机界面。
 * Advanced electric pump screen: the stored energy and the pumped fluid.
 */
@SideOnly(Side.CLIENT)
public class GuiExtraAdvancedElectricPump extends GuiMekanismTile<TileEntityAdvancedElectricPump, ContainerExtraAdvancedElectricPump> {

    public GuiExtraAdvancedElectricPump(InventoryPlayer inventory, TileEntityAdvancedElectricPump tile) {
        // The screen and its container are built from the same tile, so both always refer to one
        // pump.
        super(tile, new ContainerExtraAdvancedElectricPump(inventory, tile));
    }

    @Override
    protected void drawForegroundText(int mouseX, int mouseY) {
        drawTitleText(new TextComponentString(tileEntity.func_145838_q().func_149732_F()), 6.0F);
        // The energy row sits at y 30 and the fluid row 12 below it, at y 42.
        field_146289_q.func_78276_b(LangUtils.localize("tooltip.storedEnergy") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getEnergy()), 8, 30, titleTextColor());
        FluidStack fluid = tileEntity.fluidTank.getFluid();
        // A null stack means the tank is empty and shows the localized empty label. Otherwise the
        // row shows the name and amount, for example 4000 of a fluid becomes "name: 4000 mB".
        field_146289_q.func_78276_b(fluid == null ? LangUtils.localize("gui.empty") : LangUtils.localizeFluidStack(fluid) + ": " + fluid.amount + " mB", 8, 42, titleTextColor());
        // The base class text is drawn after this screen's own rows.
        super.drawForegroundText(mouseX, mouseY);
    }
}
