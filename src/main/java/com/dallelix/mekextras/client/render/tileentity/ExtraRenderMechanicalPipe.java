package com.dallelix.mekextras.client.render.tileentity;

import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraMechanicalPipe;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

/**
 * Renderer of the extra-tier mechanical pipe; the block itself is drawn by its model.
 */
public class ExtraRenderMechanicalPipe extends TileEntitySpecialRenderer<TileEntityExtraMechanicalPipe> {
}
