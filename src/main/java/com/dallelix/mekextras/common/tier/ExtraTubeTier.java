/*
 * Four pressurized-tube tiers, each holding a capacity, a pull amount and its AdvancedTier. The
 * base getters return the same values as the tube getters. Lookup works by position through
 * byIndex or by BaseTier through get, and either falls back to ABSOLUTE.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

public enum ExtraTubeTier implements IAdvancedTier {
    /**
     * Capacity quadruples per tier: 65,536, 262,144, 1,048,576 and 4,194,304. Pull is a quarter of
     * that, from 16,384 to 1,048,576, and each quarter divides evenly.
     */
    ABSOLUTE(AdvancedTier.ABSOLUTE, 1_024 * 64, 1_024 * 64 / 4),
    SUPREME(AdvancedTier.SUPREME, 1_024 * 64 * 4, 1_024 * 64 * 4 / 4),
    COSMIC(AdvancedTier.COSMIC, 1_024 * 64 * 16, 1_024 * 64 * 16 / 4),
    INFINITE(AdvancedTier.INFINITE, 1_024 * 64 * 64, 1_024 * 64 * 64 / 4);

    private final AdvancedTier advancedTier;
    private final int capacity;
    private final int pull;


    ExtraTubeTier(AdvancedTier advancedTier, int capacity, int pull) {
        this.advancedTier = advancedTier;
        this.capacity = capacity;
        this.pull = pull;
    }

    public int getTubeCapacity() {
        return this.capacity;
    }

    public int getTubePullAmount() {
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


    public static ExtraTubeTier byIndex(int i) {
        ExtraTubeTier[] values = values();
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }

    public static ExtraTubeTier get(BaseTier tier) {
        if (tier == null) {
            return ExtraTubeTier.ABSOLUTE;
        } else {
            ExtraTubeTier[] values = values();
            // With this offset ULTIMATE gives 0, which is ABSOLUTE. Tiers below ULTIMATE go
            // negative, and those past the fourth step run beyond the array; both return ABSOLUTE.
            int i = tier.ordinal() - (BaseTier.ULTIMATE).ordinal();
            return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
        }
    }
}
