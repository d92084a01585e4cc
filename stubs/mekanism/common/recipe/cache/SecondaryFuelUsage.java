// Stand-in for Mekanism: secondary (gas) usage of a machine operation.
package mekanism.common.recipe.cache;

import mekanism.common.base.IUpgradeTile;

public class SecondaryFuelUsage {
    /** A fixed total per operation: upgrades do not change it. */
    public static long fixedTotal(IUpgradeTile tile, int perOperation) {
        return perOperation;
    }
}
