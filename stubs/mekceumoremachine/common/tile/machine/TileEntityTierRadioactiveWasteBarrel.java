// Stand-in for MEKCeuMoreMachine: the tiered radioactive waste barrel tile (holds its base tier only).
package mekceumoremachine.common.tile.machine;

import mekanism.common.tier.BaseTier;

public class TileEntityTierRadioactiveWasteBarrel extends TileEntityTierMachine {
    public TileEntityTierRadioactiveWasteBarrel(BaseTier tier) {
        super(tier);
    }
}
