package com.dallelix.mekextras.client.render.tileentity;

import mekanism.client.render.transmitter.RenderUniversalCable;

/**
 * Renderer of the extra-tier universal cable: Mekanism's own, which draws the energy glow; the block
 * itself is drawn by its model.
 */
public class ExtraRenderUniversalCable extends RenderUniversalCable {
}
