package com.dallelix.mekextras.client.render.tileentity;

import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraThermodynamicConductor;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

/**
 * Renderer of the extra-tier thermodynamic conductor; the block itself is drawn by its model.
 */
public class ExtraRenderThermodynamicConductor extends TileEntitySpecialRenderer<TileEntityExtraThermodynamicConductor> {
}
