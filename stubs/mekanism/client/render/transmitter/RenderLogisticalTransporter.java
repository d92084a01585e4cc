// Stand-in for Mekanism: the logistical transporter renderer (draws nothing).
package mekanism.client.render.transmitter;

import mekanism.common.tile.transmitter.TileEntityLogisticalTransporter;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class RenderLogisticalTransporter extends TileEntitySpecialRenderer<TileEntityLogisticalTransporter> {
}
