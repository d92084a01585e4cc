/*
 * Maps each AdvancedTier to an induction provider's output in joules per tick, read through
 * getOutput and held as a double.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

/**
 * Induction provider output in joules per tick, eight times the tier before.
 */
public enum IPTier implements IAdvancedTier {
    /**
     * Each value is 2.62144E8 × 8^ordinal, for example INFINITE: 2.62144E8 × 512 = 1.34217728E11.
     */
    ABSOLUTE(AdvancedTier.ABSOLUTE, 2.62144E8),
    SUPREME(AdvancedTier.SUPREME, 2.097152E9),
    COSMIC(AdvancedTier.COSMIC, 1.6777216E10),
    INFINITE(AdvancedTier.INFINITE, 1.34217728E11);
    private final AdvancedTier advancedTier;
    private final double output;

    IPTier(AdvancedTier advancedTier, double output) {
        this.advancedTier = advancedTier;
        this.output = output;
    }

    public double getOutput() {
        return output;
    }

    @Override
    public AdvancedTier getAdvanceTier() {
        return advancedTier;
    }

    @Override
    public BaseTier getBaseTier() {
        return this.advancedTier.getBaseTier();
    }

    public static IPTier byIndex(int i) {
        IPTier[] values = values();
        // An index below 0 or above 3 gives ABSOLUTE instead of throwing.
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }
}
