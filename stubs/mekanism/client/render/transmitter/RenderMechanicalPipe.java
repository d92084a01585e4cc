// Stand-in for Mekanism: the mechanical pipe renderer (draws nothing).
package mekanism.client.render.transmitter;

import mekanism.common.tile.transmitter.TileEntityMechanicalPipe;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class RenderMechanicalPipe extends TileEntitySpecialRenderer<TileEntityMechanicalPipe> {
}
