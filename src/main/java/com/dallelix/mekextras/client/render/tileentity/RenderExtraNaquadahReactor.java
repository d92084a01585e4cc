package com.dallelix.mekextras.client.render.tileentity;

import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;

import mekanism.client.MekanismClient;
import mekanism.client.render.MekanismRenderer;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws the glowing plasma core inside a burning extra reactor, from its controller.
 */
@SideOnly(Side.CLIENT)
public class RenderExtraNaquadahReactor extends TileEntitySpecialRenderer<TileEntityExtraReactorController> {

    /**
     * A core three blocks wide, centred on the origin.
     */
    private static final MekanismRenderer.Model3D CORE = new MekanismRenderer.Model3D();

    static {
        // ±1.5 makes the core three blocks wide on each axis.
        CORE.minX = CORE.minY = CORE.minZ = -1.5;
        CORE.maxX = CORE.maxY = CORE.maxZ = 1.5;
    }

    @Override
    public void func_192841_a(TileEntityExtraReactorController tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // A cold reactor shows no plasma
        if (!tile.isBurning()) {
            return;
        }
        GlStateManager.func_179094_E();
        // The centre of the shell lies four blocks below the controller at the top
        GlStateManager.func_179109_b((float) x + 0.5F, (float) y - 3.5F, (float) z + 0.5F);
        // Turns 1° per tick. The modulo keeps the angle between 0 and 360 as the tick count grows.
        GlStateManager.func_179114_b((MekanismClient.ticksPassed + partialTicks) % 360, 0, 1, 0);
        // Every glow enabled here is disabled before the matrix is restored.
        MekanismRenderer.GlowInfo glow = MekanismRenderer.enableGlow();
        MekanismRenderer.renderObject(CORE);
        MekanismRenderer.disableGlow(glow);
        GlStateManager.func_179121_F();
    }
}
