package com.dallelix.mekextras.client.render.tileentity;

import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraLogisticalTransporter;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

/**
 * Renderer of the extra-tier logistical transporter; the block itself is drawn by its model.
 */
public class ExtraRenderLogisticalTransporter extends TileEntitySpecialRenderer<TileEntityExtraLogisticalTransporter> {
}
