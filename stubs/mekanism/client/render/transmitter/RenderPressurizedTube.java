// Stand-in for Mekanism: the pressurized tube renderer (draws nothing).
package mekanism.client.render.transmitter;

import mekanism.common.tile.transmitter.TileEntityPressurizedTube;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class RenderPressurizedTube extends TileEntitySpecialRenderer<TileEntityPressurizedTube> {
}
