package com.dallelix.mekextras.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 分级化学溶解室模型。
 * Tiered dissolution chamber model: the tier parts and the base, each drawn with the bound texture.
 */
@SideOnly(Side.CLIENT)
public class ExtraModelTierChemicalDissolutionChamber {

    /**
     * The renderer calls this twice per frame, once with the detail texture and once with the
     * tinted mask.
     */
    public void renderTier(float size) {
    }

    public void render(float size, boolean glow) {
    }
}
