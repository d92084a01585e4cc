// Stand-in for Mekanism: the thermodynamic conductor renderer (draws nothing).
package mekanism.client.render.transmitter;

import mekanism.common.tile.transmitter.TileEntityThermodynamicConductor;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class RenderThermodynamicConductor extends TileEntitySpecialRenderer<TileEntityThermodynamicConductor> {
}
