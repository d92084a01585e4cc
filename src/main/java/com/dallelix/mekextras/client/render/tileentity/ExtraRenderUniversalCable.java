package com.dallelix.mekextras.client.render.tileentity;

import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraUniversalCable;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

/**
 * Renderer of the extra-tier universal cable; the block itself is drawn by its model.
 */
public class ExtraRenderUniversalCable extends TileEntitySpecialRenderer<TileEntityExtraUniversalCable> {
}
