// Stand-in for MEKCeuMoreMachine: the tiered chemical crystallizer tile (holds its base tier only).
package mekceumoremachine.common.tile.machine.TierCrystallizer;

import mekanism.common.tier.BaseTier;
import mekceumoremachine.common.tile.machine.TileEntityTierMachine;

public class TileEntityTierChemicalCrystallizer extends TileEntityTierMachine {
    public TileEntityTierChemicalCrystallizer(BaseTier tier) {
        super(tier);
    }
}
