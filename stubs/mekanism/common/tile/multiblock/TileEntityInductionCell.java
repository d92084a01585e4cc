// Stand-in for Mekanism: an induction cell; only its tier is read.
package mekanism.common.tile.multiblock;

import mekanism.common.base.IBaseTierProvider;
import mekanism.common.tile.prefab.TileEntityBasicBlock;

public class TileEntityInductionCell extends TileEntityBasicBlock {
    public IBaseTierProvider tier;
}
