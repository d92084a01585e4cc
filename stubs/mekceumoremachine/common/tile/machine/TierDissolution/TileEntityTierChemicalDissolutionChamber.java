// Stand-in for MEKCeuMoreMachine: the tiered chemical dissolution chamber tile (holds its base tier only).
package mekceumoremachine.common.tile.machine.TierDissolution;

import mekanism.common.tier.BaseTier;
import mekceumoremachine.common.tile.machine.TileEntityTierMachine;

public class TileEntityTierChemicalDissolutionChamber extends TileEntityTierMachine {
    public TileEntityTierChemicalDissolutionChamber(BaseTier tier) {
        super(tier);
    }
}
