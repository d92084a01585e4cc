package com.dallelix.mekextras.client.render.tileentity;

import mekanism.client.render.transmitter.RenderThermodynamicConductor;

/**
 * Renderer of the extra-tier thermodynamic conductor: Mekanism's own, which draws the heat glow; the block
 * itself is drawn by its model.
 */
public class ExtraRenderThermodynamicConductor extends RenderThermodynamicConductor {
}
