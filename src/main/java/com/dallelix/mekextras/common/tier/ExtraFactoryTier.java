/*
 * Maps each AdvancedTier to a factory's process count, which is read through getProcesses.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

/**
 * The number of processes rises by two per tier, from 11 to 17, as for the tiered machines. The order must match AdvancedTier.
 */
public enum ExtraFactoryTier implements IAdvancedTier {
    /**
     * Each constant's count is 11 + 2 × its ordinal, for example COSMIC: 11 + 2 × 2 = 15.
     */
    ABSOLUTE(AdvancedTier.ABSOLUTE, 11),
    SUPREME(AdvancedTier.SUPREME, 13),
    COSMIC(AdvancedTier.COSMIC, 15),
    INFINITE(AdvancedTier.INFINITE, 17);
    private final AdvancedTier advancedTier;
    private final int processes;

    ExtraFactoryTier(AdvancedTier advancedTier, int processes) {
        this.advancedTier = advancedTier;
        this.processes = processes;
    }

    public int getProcesses() {
        return processes;
    }

    @Override
    public AdvancedTier getAdvanceTier() {
        return advancedTier;
    }

    @Override
    public BaseTier getBaseTier() {
        return this.advancedTier.getBaseTier();
    }

    public static ExtraFactoryTier byIndex(int i) {
        ExtraFactoryTier[] values = values();
        // Indexes by declaration order, so index 2 gives COSMIC with 15 processes. Any index
        // outside 0..3 gives ABSOLUTE with 11.
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }
}
