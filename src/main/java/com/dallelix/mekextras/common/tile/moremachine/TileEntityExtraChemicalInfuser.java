/*
 * Runs the parent tiered chemical infuser with settings from an ExtraMachineTier. The constructor
 * gives the parent the base tier, then setExtraTier replaces the process count, required ticks and
 * gas tank tier that the parent set from that base.
 */
package com.dallelix.mekextras.common.tile.moremachine;

import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.ExtraMachineTier;

import mekceumoremachine.common.tile.machine.TileEntityTierChemicalInfuser;

import net.minecraft.block.Block;

/**
 * 增强化学灌注器。
 * The ultimate chemical infuser raised to an extra tier, which decides its processes, ticks and gas tank.
 */
public class TileEntityExtraChemicalInfuser extends TileEntityTierChemicalInfuser implements IExtraTierMachine {
    /**
     * Has no initializer, so the value set by setExtraTier inside the constructor is not reset
     * once the constructor returns.
     */
    private ExtraMachineTier tier;

    public TileEntityExtraChemicalInfuser(ExtraMachineTier tier) {
        super(tier.getBaseTier());
        setExtraTier(tier.getAdvanceTier());
    }

    @Override
    public AdvancedTier getExtraTier() {
        return tier.getAdvanceTier();
    }

    @Override
    public void setExtraTier(AdvancedTier advancedTier) {
        // Maps by ordinal, so ExtraMachineTier must follow AdvancedTier's order.
        tier = ExtraMachineTier.byIndex(advancedTier.ordinal());
        processes = tier.processes;
        // Derived from the parent's base tick count by the tier.
        ticksRequired = tier.ticksRequired(BASE_TICKS_REQUIRED);
        gasTankTier = tier.getGasTankTier();
    }

    @Override
    public Block getBlockForTier(AdvancedTier advancedTier) {
        // Looks up the block by this machine's name and the requested tier.
        return ExtraBlocks.getMoreMachineBlock("chemical_infuser", advancedTier);
    }
}
