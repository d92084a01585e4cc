package com.dallelix.mekextras.client.model;

import java.util.Locale;

import mekanism.client.render.MekanismRenderer;
import mekanism.common.util.MekanismUtils;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 能量立方模型。
 * Energy cube model: a frame in the tier colour, a panel on each side marking input or output, and
 * the core drawn apart by its renderer.
 */
@SideOnly(Side.CLIENT)
public class ExtraModelEnergyCube {
    /**
     * With draw's scale of size * 16 and the usual size of 0.0625 (16 × 0.0625 = 1), a half width
     * of 0.5 makes the frame one block wide and a half width of 0.3125 makes a panel 10/16 of a
     * block wide.
     */
    private static final MekanismRenderer.Model3D FRAME = box(0.5);
    private static final MekanismRenderer.Model3D PANEL = box(0.3125);

    /**
     * A cube of the given half width around the origin, in blocks before the model scale.
     */
    static MekanismRenderer.Model3D box(double half) {
        // The same bounds go on all three axes; a caller that needs another shape changes them
        // afterwards, as the fluid tank does with Y.
        MekanismRenderer.Model3D box = new MekanismRenderer.Model3D();
        box.minX = box.minY = box.minZ = -half;
        box.maxX = box.maxY = box.maxZ = half;
        return box;
    }

    /**
     * Draws the frame only, with whatever texture the caller has already bound.
     */
    public void render(float size, int color, TextureManager manager, boolean glow) {
        draw(FRAME, size, color, glow);
    }

    /**
     * Binds the panel texture itself, replacing anything bound before. At size 0.0625 the offset
     * is ±0.5 block along the side's axis.
     */
    public void renderSide(float size, EnumFacing side, EnergyCubeSideState state, int color, TextureManager manager) {
        manager.func_110577_a(state.texture);
        GlStateManager.func_179094_E();
        // The panel sits on the face of its side: 8 model units from the centre.
        GlStateManager.func_179109_b(side.func_82601_c() * size * 8, side.func_96559_d() * size * 8, side.func_82599_e() * size * 8);
        // Output panels take the tier colour, input panels stay white.
        draw(PANEL, size, state == EnergyCubeSideState.OUTPUT ? color : 0xFFFFFF, false);
        // Undoing the offset lets each side start again from the cube's centre.
        GlStateManager.func_179121_F();
    }

    /**
     * Draws a box at the model scale in one opaque colour, glowing if asked; the fluid tank shares it.
     */
    static void draw(MekanismRenderer.Model3D box, float size, int color, boolean glow) {
        // glowInfo stays null without glow, so disableGlow is only called after a matching
        // enableGlow.
        MekanismRenderer.GlowInfo glowInfo = glow ? MekanismRenderer.enableGlow() : null;
        GlStateManager.func_179094_E();
        GlStateManager.func_179152_a(size * 16, size * 16, size * 16);
        // The alpha byte is forced to 0xFF so the draw is opaque whatever the top byte of color
        // holds.
        MekanismRenderer.color(0xFF000000 | color);
        MekanismRenderer.renderObject(box);
        // Resetting keeps this tint off whatever is drawn next.
        MekanismRenderer.resetColor();
        GlStateManager.func_179121_F();
        if (glowInfo != null) {
            MekanismRenderer.disableGlow(glowInfo);
        }
    }

    /**
     * The core; its colour and alpha are set by the caller from the charge.
     */
    public static class ModelEnergyCore {
        /**
         * The same size as the frame; the cube renderer scales it down to 0.4 before drawing.
         */
        private static final MekanismRenderer.Model3D CORE = box(0.5);

        public void render(float size) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179152_a(size * 16, size * 16, size * 16);
            MekanismRenderer.renderObject(CORE);
            GlStateManager.func_179121_F();
        }
    }

    public enum EnergyCubeSideState {
        OUTPUT,
        INPUT;
        /**
         * Locale.ROOT keeps "INPUT" lowering to "input" under every default locale, giving
         * energy_cube_input.png and energy_cube_output.png.
         */
        private final ResourceLocation texture = MekanismUtils.getResource("mekanism_extras", MekanismUtils.ResourceType.RENDER, "energy_cube_" + name().toLowerCase(Locale.ROOT) + ".png");
    }
}
