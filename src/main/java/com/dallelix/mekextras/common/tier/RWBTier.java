/*
 * Maps each AdvancedTier to a radioactive waste barrel's capacity, read through getStorage and
 * held as an int.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

/**
 * Radioactive waste barrel capacity, four times the tier before; INFINITE holds Integer.MAX_VALUE, which stands for unlimited capacity.
 */
public enum RWBTier implements IAdvancedTier {
    ABSOLUTE(AdvancedTier.ABSOLUTE, 4_096_000),
    SUPREME(AdvancedTier.SUPREME, 16_384_000),
    COSMIC(AdvancedTier.COSMIC, 65_536_000),
    /**
     * This is 2,147,483,647, the largest int, so no higher int capacity is possible. The step from
     * COSMIC is about 32.8 times, not four.
     */
    INFINITE(AdvancedTier.INFINITE, Integer.MAX_VALUE);
    private final AdvancedTier advancedTier;
    private final int storage;

    RWBTier(AdvancedTier advancedTier, int storage) {
        this.advancedTier = advancedTier;
        this.storage = storage;
    }

    public int getStorage() {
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

    public static RWBTier byIndex(int i) {
        RWBTier[] values = values();
        // Out-of-range indices give ABSOLUTE.
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }
}
