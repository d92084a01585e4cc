package com.dallelix.mekextras.client.render.tileentity;

import mekanism.client.render.transmitter.RenderPressurizedTube;

/**
 * Renderer of the extra-tier pressurized tube: Mekanism's own, which draws the gas in the tube; the block
 * itself is drawn by its model.
 */
public class ExtraRenderPressurizedTube extends RenderPressurizedTube {
}
