// Stand-in for MEKCeuMoreMachine: the shared base of the tiered machine tiles; holds its tier and numbers, does not process.
package mekceumoremachine.common.tile.machine;

import mekanism.common.base.IBaseTierProvider;
import mekanism.common.tier.BaseTier;
import mekanism.common.tier.GasTankTier;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityTierMachine extends TileEntity implements IBaseTierProvider {
    public static final int BASE_TICKS_REQUIRED = 200;
    private final BaseTier tier;
    public int processes, ticksRequired;
    public GasTankTier gasTankTier;

    protected TileEntityTierMachine(BaseTier tier) {
        this.tier = tier;
    }

    @Override
    public BaseTier getBaseTier() {
        return tier;
    }

    public double getScaledProgress(int process) {
        return 0;
    }
}
