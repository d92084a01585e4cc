// Stand-in for MEKCeuMoreMachine: the tiered organic farm tile (holds its base tier only).
package mekceumoremachine.common.tile.machine.TierOrganicFarm;

import mekanism.common.tier.BaseTier;
import mekceumoremachine.common.tile.machine.TileEntityTierMachine;

public class TileEntityTierOrganicFarm extends TileEntityTierMachine {
    public TileEntityTierOrganicFarm(BaseTier tier) {
        super(tier);
    }
}
