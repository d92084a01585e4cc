/*
 * Shows the fluid in an extra fluid tank as one text row under the title. The screen builds its
 * container from the player inventory and the tile.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraFluidTank;
import com.dallelix.mekextras.common.tile.TileEntityExtraFluidTank;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.common.util.LangUtils;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 流体储罐界面。
 * Fluid tank screen: the stored fluid and its amount.
 */
@SideOnly(Side.CLIENT)
public class GuiExtraFluidTank extends GuiMekanismTile<TileEntityExtraFluidTank, ContainerExtraFluidTank> {

    public GuiExtraFluidTank(InventoryPlayer inventory, TileEntityExtraFluidTank tile) {
        // The container wraps the same tile that the screen reads.
        super(tile, new ContainerExtraFluidTank(inventory, tile));
    }

    @Override
    protected void drawForegroundText(int mouseX, int mouseY) {
        drawTitleText(new TextComponentString(tileEntity.func_145838_q().func_149732_F()), 6.0F);
        FluidStack fluid = tileEntity.fluidTank.getFluid();
        // When the tank holds nothing, getFluid gives null and the row shows the empty label.
        // Otherwise it shows, for example, "name: 16000 mB".
        field_146289_q.func_78276_b(fluid == null ? LangUtils.localize("gui.empty") : LangUtils.localizeFluidStack(fluid) + ": " + fluid.amount + " mB", 8, 30, titleTextColor());
        super.drawForegroundText(mouseX, mouseY);
    }
}
