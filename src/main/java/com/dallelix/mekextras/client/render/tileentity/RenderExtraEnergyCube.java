/*
 * Draws a placed energy cube around the block's centre, where the origin-centred models expect to
 * sit: the glowing frame, then six side panels, then the core once charged. One tier colour, read
 * once per frame, tints all of them so they stay in step. The side the tile faces is the output
 * panel in that colour; the other five are white input panels.
 */
package com.dallelix.mekextras.client.render.tileentity;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.client.model.ExtraModelEnergyCube;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;

import mekanism.client.MekanismClient;
import mekanism.client.render.MekanismRenderer;
import mekanism.client.render.tileentity.RenderEnergyCube;
import mekanism.common.util.MekanismUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 能量立方渲染器。
 * Draws a placed energy cube as its item is drawn, with its real front as the output side.
 */
@SideOnly(Side.CLIENT)
public class RenderExtraEnergyCube extends TileEntitySpecialRenderer<TileEntityExtraEnergyCube> {
    private static final ExtraModelEnergyCube MODEL = new ExtraModelEnergyCube();
    private static final ExtraModelEnergyCube.ModelEnergyCore CORE = new ExtraModelEnergyCube.ModelEnergyCore();

    /**
     * Builds the frame texture name from the tier's lower-case name, so each tier needs its own
     * png in the render folder.
     */
    public static ResourceLocation getBaseTexture(AdvancedTier tier) {
        return MekanismUtils.getResource("mekanism_extras", MekanismUtils.ResourceType.RENDER, "energy_cube_" + tier.getLowerName() + ".png");
    }

    @Override
    public void func_192841_a(TileEntityExtraEnergyCube tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        AdvancedTier tier = tile.getExtraTier();
        // Partial ticks smooth the colour cycle and the core's spin between game ticks.
        float ticks = MekanismClient.ticksPassed + partialTicks;
        int color = tier.getDisplayColor(ticks);
        TextureManager manager = Minecraft.func_71410_x().field_71446_o;
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
        MekanismRenderer.bindTexture(getBaseTexture(tier));
        MODEL.render(0.0625F, color, manager, true);
        for (EnumFacing side : EnumFacing.field_82609_l) {
            MekanismRenderer.bindTexture(getBaseTexture(tier));
            MODEL.renderSide(0.0625F, side, side == tile.facing ? ExtraModelEnergyCube.EnergyCubeSideState.OUTPUT
                    : ExtraModelEnergyCube.EnergyCubeSideState.INPUT, color, manager);
        }
        // As on the item, the core shows above 10% charge with the charge as its alpha.
        double stored = tile.getEnergy() / tile.getMaxEnergy();
        if (stored > 0.1) {
            MekanismRenderer.bindTexture(RenderEnergyCube.coreTexture);
            MekanismRenderer.GlowInfo glowInfo = MekanismRenderer.enableGlow();
            // The outer push is still open, so this 0.4 scale and the spin below are undone by the
            // final pop and do not reach other renderers.
            GlStateManager.func_179152_a(0.4F, 0.4F, 0.4F);
            // The charge fraction fills the top eight bits as alpha: at 50% charge, (int) (0.5 *
            // 255) is 127, so the core is about half transparent over the tier colour.
            MekanismRenderer.color((int) (stored * 255) << 24 | color);
            // Four degrees per tick turns the core once every 90 ticks.
            GlStateManager.func_179114_b(4 * ticks, 0.0F, 1.0F, 0.0F);
            CORE.render(0.0625F);
            MekanismRenderer.resetColor();
            MekanismRenderer.disableGlow(glowInfo);
        }
        GlStateManager.func_179121_F();
    }
}
