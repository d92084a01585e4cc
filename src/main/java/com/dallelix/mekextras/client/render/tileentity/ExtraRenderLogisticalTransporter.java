package com.dallelix.mekextras.client.render.tileentity;

import mekanism.client.render.transmitter.RenderLogisticalTransporter;

/**
 * Renderer of the extra-tier logistical transporter: Mekanism's own, which draws the items moving along it; the block
 * itself is drawn by its model.
 */
public class ExtraRenderLogisticalTransporter extends RenderLogisticalTransporter {
}
