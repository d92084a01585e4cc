package com.dallelix.mekextras.client.model;

import mekanism.client.render.MekanismRenderer;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 流体储罐模型。
 * Fluid tank model: the tank shell tinted with the tier colour over the bound texture.
 */
@SideOnly(Side.CLIENT)
public class ExtraModelFluidTank {
    // 12/16 wide and a full block high, like the block's bounds.
    private static final MekanismRenderer.Model3D SHELL = ExtraModelEnergyCube.box(0.375);

    static {
        // box gives ±0.375 on every axis, so Y is widened here to the full block. This runs once
        // at class load, before any draw.
        SHELL.minY = -0.5;
        SHELL.maxY = 0.5;
    }

    /**
     * Uses the shared draw, so the shell is opaque and its alpha byte ignored.
     */
    public void render(float size, int color, boolean glow) {
        ExtraModelEnergyCube.draw(SHELL, size, color, glow);
    }
}
