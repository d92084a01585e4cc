package com.dallelix.mekextras.client.render.tileentity;

import com.dallelix.mekextras.common.tile.TileEntityExtraFluidTank;

import mekanism.client.render.MekanismRenderer;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.init.Blocks;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 流体储罐渲染器。
 * Draws the fluid inside a placed tank up to its fill level; the tinted shell is the block model.
 */
@SideOnly(Side.CLIENT)
public class RenderExtraFluidTank extends TileEntitySpecialRenderer<TileEntityExtraFluidTank> {
    /**
     * Only this instance exists. fluidModel's height is rewritten on each draw, so all draws share
     * one model.
     */
    public static final RenderExtraFluidTank INSTANCE = new RenderExtraFluidTank();
    private final MekanismRenderer.Model3D fluidModel = new MekanismRenderer.Model3D();

    private RenderExtraFluidTank() {
        // The same inner bounds as the item's fluid.
        fluidModel.baseBlock = Blocks.field_150355_j;
        // The inner bounds run from 0.135 to 0.865 of the block on X and Z.
        fluidModel.minX = fluidModel.minZ = 0.135;
        fluidModel.maxX = fluidModel.maxZ = 0.865;
        fluidModel.minY = 0.0725;
    }

    @Override
    public void func_192841_a(TileEntityExtraFluidTank tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        FluidStack fluid = tile.fluidTank.getFluid();
        if (fluid == null) {
            return;
        }
        // The fill fraction; 0.5 for a tank that is half full.
        float scale = (float) fluid.amount / tile.fluidTank.getCapacity();
        // A gas fills the whole tank and shows its amount only through the colour's alpha.
        fluidModel.maxY = 0.0625 + (fluid.getFluid().isGaseous(fluid) ? 1 : scale) * 0.875 - 0.01;
        fluidModel.setTexture(MekanismRenderer.getFluidTexture(fluid, MekanismRenderer.FluidType.STILL));
        GlStateManager.func_179094_E();
        // This model uses 0–1 block coordinates, so it is moved to the block's corner rather than
        // its centre.
        GlStateManager.func_179109_b((float) x, (float) y, (float) z);
        // Fluid textures are sprites on the block atlas, so the atlas must be bound.
        MekanismRenderer.bindTexture(TextureMap.field_110575_b);
        MekanismRenderer.GlowInfo glowInfo = MekanismRenderer.enableGlow(fluid);
        MekanismRenderer.color(fluid, scale);
        MekanismRenderer.renderObject(fluidModel);
        MekanismRenderer.resetColor();
        MekanismRenderer.disableGlow(glowInfo);
        GlStateManager.func_179121_F();
    }
}
