// Stand-in for Mekanism: the universal cable renderer (draws nothing).
package mekanism.client.render.transmitter;

import mekanism.common.tile.transmitter.TileEntityUniversalCable;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class RenderUniversalCable extends TileEntitySpecialRenderer<TileEntityUniversalCable> {
}
