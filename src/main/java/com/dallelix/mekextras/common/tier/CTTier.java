/*
 * Maps each AdvancedTier to a chemical tank's gas capacity. The tank tile reads getStorage, clamps
 * it to Integer.MAX_VALUE and moves 1/250 of it per tick, so ABSOLUTE moves 4,096,000 / 250 =
 * 16,384 a tick.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

/**
 * Chemical tank capacity, eight times the tier before. It is a long because the tank storage may exceed int range.
 */
public enum CTTier implements IAdvancedTier {
    ABSOLUTE(AdvancedTier.ABSOLUTE, 4_096_000L),
    SUPREME(AdvancedTier.SUPREME, 32_768_000L),
    COSMIC(AdvancedTier.COSMIC, 262_144_000L),
    /**
     * 2,097,152,000 still fits in an int, so the tile's clamp leaves it as is, and its rate is
     * 8,388,608 a tick.
     */
    INFINITE(AdvancedTier.INFINITE, 2_097_152_000L);
    private final AdvancedTier advancedTier;
    private final long storage;

    CTTier(AdvancedTier advancedTier, long storage) {
        this.advancedTier = advancedTier;
        this.storage = storage;
    }

    public long getStorage() {
        return storage;
    }

    @Override
    public AdvancedTier getAdvanceTier() {
        return advancedTier;
    }

    @Override
    public BaseTier getBaseTier() {
        return this.advancedTier.getBaseTier();
    }

    public static CTTier byIndex(int i) {
        CTTier[] values = values();
        // Out-of-range indices, such as -1 or 4, give ABSOLUTE.
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }
}
