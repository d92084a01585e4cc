/*
 * Four mechanical-pipe tiers, each storing a capacity, a pull amount and its AdvancedTier. The
 * base getters duplicate the pipe getters. byIndex and get resolve tiers by position or by
 * BaseTier offset from ULTIMATE, with ABSOLUTE as the fallback for null or out-of-range input.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

public enum ExtraPipeTier implements IAdvancedTier {
    /**
     * Capacities are 256,000, 1,024,000, 4,096,000 and 16,384,000. Pull is always a tenth of
     * capacity, for example 256,000 / 10 = 25,600, and each division is exact.
     */
    ABSOLUTE(AdvancedTier.ABSOLUTE,1_024_0 * 25,1_024_0 * 25 / 10),
    SUPREME(AdvancedTier.SUPREME,1_024_00 * 10,1_024_00 * 10 / 10),
    COSMIC(AdvancedTier.COSMIC,1_024_00 * 40,1_024_00 * 40 / 10),
    INFINITE(AdvancedTier.INFINITE,1_024_00 * 160,1_024_00 * 160 / 10);

    private final AdvancedTier advancedTier;

    private final int capacity;
    private final int pull;


    ExtraPipeTier(AdvancedTier advancedTier, int capacity, int pull) {
        this.advancedTier = advancedTier;
        this.capacity = capacity;
        this.pull = pull;
    }
    public int getPipeCapacity() {
        return this.capacity;
    }

    public int getPipePullAmount() {
        return this.pull;
    }

    public int getBaseCapacity() {
        return this.capacity;
    }

    public int getBasePull() {
        return this.pull;
    }

    @Override
    public AdvancedTier getAdvanceTier() {
        return advancedTier;
    }

    @Override
    public BaseTier getBaseTier() {
        return this.advancedTier.getBaseTier();
    }

    public static ExtraPipeTier byIndex(int i) {
        ExtraPipeTier[] values = values();
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }
    public static ExtraPipeTier get(BaseTier tier) {
        if (tier == null) {
            return ExtraPipeTier.ABSOLUTE;
        } else {
            ExtraPipeTier[] values = values();
            // ULTIMATE and any BaseTier before it map to ABSOLUTE. Each step after ULTIMATE moves
            // one tier up, until the index passes INFINITE and falls back to ABSOLUTE again.
            int i = tier.ordinal() - (BaseTier.ULTIMATE).ordinal();
            return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
        }
    }
}
