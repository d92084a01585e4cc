// Stand-in for Mekanism: an induction provider; only its tier is read.
package mekanism.common.tile.multiblock;

import mekanism.common.base.IBaseTierProvider;
import mekanism.common.tile.prefab.TileEntityBasicBlock;

public class TileEntityInductionProvider extends TileEntityBasicBlock {
    public IBaseTierProvider tier;
}
