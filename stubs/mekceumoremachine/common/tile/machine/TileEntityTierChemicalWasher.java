// Stand-in for MEKCeuMoreMachine: the tiered chemical washer tile (holds its base tier only).
package mekceumoremachine.common.tile.machine;

import mekanism.common.tier.BaseTier;

public class TileEntityTierChemicalWasher extends TileEntityTierMachine {
    public TileEntityTierChemicalWasher(BaseTier tier) {
        super(tier);
    }
}
