// Stand-in for Mekanism: a bin; it only holds its tier.
package mekanism.common.tile;

import mekanism.common.base.IBaseTierProvider;
import mekanism.common.tier.BaseTier;
import mekanism.common.tile.prefab.TileEntityBasicBlock;

public class TileEntityBin extends TileEntityBasicBlock implements IBaseTierProvider {
    public BaseTier tier = BaseTier.BASIC;

    @Override
    public BaseTier getBaseTier() {
        return tier;
    }
}
