package com.dallelix.mekextras.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 分级营养液化器模型。
 * Tiered nutritional liquifier model: the tier parts, the base, the blade and the glass, each drawn
 * with the bound texture.
 */
@SideOnly(Side.CLIENT)
public class ExtraModelTierNutritionalLiquifier {

    /**
     * The renderer calls this twice per frame, once with the detail texture and once with the
     * tinted mask.
     */
    public void renderTier(float size) {
    }

    public void render(float size, boolean glow) {
    }

    /**
     * Drawn after render, while the base texture is still bound.
     */
    public void renderBlade(float size) {
    }

    public void renderGlass(float size, boolean glow) {
    }
}
