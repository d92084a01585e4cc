// Stand-in for MEKCeuMoreMachine: the tiered chemical oxidizer tile (holds its base tier only).
package mekceumoremachine.common.tile.machine.TierOxidizer;

import mekanism.common.tier.BaseTier;
import mekceumoremachine.common.tile.machine.TileEntityTierMachine;

public class TileEntityTierChemicalOxidizer extends TileEntityTierMachine {
    public TileEntityTierChemicalOxidizer(BaseTier tier) {
        super(tier);
    }
}
