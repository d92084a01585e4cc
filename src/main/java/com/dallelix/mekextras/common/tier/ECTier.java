/*
 * Maps each AdvancedTier to an energy cube's capacity and to its per-tick output through the
 * front. Both are held as doubles, which the higher capacities need because they pass the int
 * range.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

/**
 * Energy cube capacity and output per tick in joules, each four times the tier before.
 */
public enum ECTier implements IAdvancedTier {
    /**
     * A full ABSOLUTE cube empties in 5.12E8 / 204,800 = 2,500 ticks at its output, and every tier
     * keeps that ratio.
     */
    ABSOLUTE(AdvancedTier.ABSOLUTE, 5.12E8, 204_800),
    SUPREME(AdvancedTier.SUPREME, 2.048E9, 819_200),
    COSMIC(AdvancedTier.COSMIC, 8.192E9, 3_276_800),
    INFINITE(AdvancedTier.INFINITE, 3.2768E10, 13_107_200);
    private final AdvancedTier advancedTier;
    private final double maxEnergy;
    private final double output;

    ECTier(AdvancedTier advancedTier, double maxEnergy, double output) {
        this.advancedTier = advancedTier;
        this.maxEnergy = maxEnergy;
        this.output = output;
    }

    public double getMaxEnergy() {
        return maxEnergy;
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

    public static ECTier byIndex(int i) {
        ECTier[] values = values();
        // Out-of-range indices give ABSOLUTE.
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }
}
