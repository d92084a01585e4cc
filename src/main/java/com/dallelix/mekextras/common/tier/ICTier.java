/*
 * Maps each AdvancedTier to an induction cell's energy capacity, read through getMaxEnergy. The
 * values are held as doubles because they reach 2.097152E15, far past the int range.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

/**
 * Induction cell capacity in joules, eight times the tier before.
 */
public enum ICTier implements IAdvancedTier {
    /**
     * Each value is 4.096E12 × 8^ordinal, for example COSMIC: 4.096E12 × 64 = 2.62144E14.
     */
    ABSOLUTE(AdvancedTier.ABSOLUTE, 4.096E12),
    SUPREME(AdvancedTier.SUPREME, 3.2768E13),
    COSMIC(AdvancedTier.COSMIC, 2.62144E14),
    INFINITE(AdvancedTier.INFINITE, 2.097152E15);
    private final AdvancedTier advancedTier;
    private final double maxEnergy;

    ICTier(AdvancedTier advancedTier, double maxEnergy) {
        this.advancedTier = advancedTier;
        this.maxEnergy = maxEnergy;
    }

    public double getMaxEnergy() {
        return maxEnergy;
    }

    @Override
    public AdvancedTier getAdvanceTier() {
        return advancedTier;
    }

    @Override
    public BaseTier getBaseTier() {
        return this.advancedTier.getBaseTier();
    }

    public static ICTier byIndex(int i) {
        ICTier[] values = values();
        // Out-of-range indices give ABSOLUTE.
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }
}
