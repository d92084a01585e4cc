// Stand-in for MEKCeuMoreMachine: the tiered nutritional liquifier tile (holds its base tier only).
package mekceumoremachine.common.tile.machine.TierNutritional;

import mekanism.common.tier.BaseTier;
import mekceumoremachine.common.tile.machine.TileEntityTierMachine;

public class TileEntityTierNutritionalLiquifier extends TileEntityTierMachine {
    public TileEntityTierNutritionalLiquifier(BaseTier tier) {
        super(tier);
    }
}
