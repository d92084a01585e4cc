package com.dallelix.mekextras.client.render.tileentity;

import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraPressurizedTube;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

/**
 * Renderer of the extra-tier pressurized tube; the block itself is drawn by its model.
 */
public class ExtraRenderPressurizedTube extends TileEntitySpecialRenderer<TileEntityExtraPressurizedTube> {
}
