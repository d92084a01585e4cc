// Stand-in for MEKCeuMoreMachine: the tiered chemical infuser tile (holds its base tier only).
package mekceumoremachine.common.tile.machine;

import mekanism.common.tier.BaseTier;

public class TileEntityTierChemicalInfuser extends TileEntityTierMachine {
    public TileEntityTierChemicalInfuser(BaseTier tier) {
        super(tier);
    }
}
