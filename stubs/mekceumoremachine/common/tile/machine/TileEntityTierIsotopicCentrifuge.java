// Stand-in for MEKCeuMoreMachine: the tiered isotopic centrifuge tile (holds its base tier only).
package mekceumoremachine.common.tile.machine;

import mekanism.common.tier.BaseTier;

public class TileEntityTierIsotopicCentrifuge extends TileEntityTierMachine {
    public TileEntityTierIsotopicCentrifuge(BaseTier tier) {
        super(tier);
    }
}
