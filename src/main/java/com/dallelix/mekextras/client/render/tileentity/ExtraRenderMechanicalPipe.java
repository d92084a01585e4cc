package com.dallelix.mekextras.client.render.tileentity;

import mekanism.client.render.transmitter.RenderMechanicalPipe;

/**
 * Renderer of the extra-tier mechanical pipe: Mekanism's own, which draws the fluid in the pipe; the block
 * itself is drawn by its model.
 */
public class ExtraRenderMechanicalPipe extends RenderMechanicalPipe {
}
