/*
 * Maps each AdvancedTier to a fluid tank's capacity. The fluid tank tile gives this value to its
 * FluidTank when the tile is made and on each tier change.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

/**
 * Fluid tank capacity in mB, four times the tier before; INFINITE holds Integer.MAX_VALUE, which the tooltip shows as infinite.
 */
public enum FTTier implements IAdvancedTier {
    ABSOLUTE(AdvancedTier.ABSOLUTE, 448_000),
    SUPREME(AdvancedTier.SUPREME, 1_792_000),
    COSMIC(AdvancedTier.COSMIC, 7_168_000),
    /**
     * INFINITE breaks the ×4 step: 7,168,000 × 4 = 28,672,000, but this tier jumps to the int
     * maximum instead.
     */
    INFINITE(AdvancedTier.INFINITE, Integer.MAX_VALUE);
    private final AdvancedTier advancedTier;
    private final int storage;

    FTTier(AdvancedTier advancedTier, int storage) {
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

    public static FTTier byIndex(int i) {
        FTTier[] values = values();
        // Out-of-range indices give ABSOLUTE, so a bad saved tier becomes a 448,000 mB tank.
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }
}
