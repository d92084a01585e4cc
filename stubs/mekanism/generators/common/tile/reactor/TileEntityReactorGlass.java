// Stand-in for Mekanism Generators: the fusion reactor's glass tile.
package mekanism.generators.common.tile.reactor;

import net.minecraft.tileentity.TileEntity;

public class TileEntityReactorGlass extends TileEntity {
}
