/*
 * Maps each AdvancedTier to a bin's item capacity, which the bin tile reads through getStorage as
 * its maximum count and as the scale for its redstone level.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

/**
 * Bin capacity in items, four times the tier before; INFINITE holds Integer.MAX_VALUE, which the tooltip shows as infinite.
 */
public enum BTier implements IAdvancedTier {
    ABSOLUTE(AdvancedTier.ABSOLUTE, 1_048_576),
    SUPREME(AdvancedTier.SUPREME, 4_194_304),
    COSMIC(AdvancedTier.COSMIC, 16_777_216),
    INFINITE(AdvancedTier.INFINITE, Integer.MAX_VALUE);
    private final AdvancedTier advancedTier;
    private final int storage;

    BTier(AdvancedTier advancedTier, int storage) {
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

    public static BTier byIndex(int i) {
        BTier[] values = values();
        // Any index outside 0..3 falls back to ABSOLUTE, so a bad saved tier loads as the lowest
        // tier. Tiles call this with an AdvancedTier ordinal, so the constants must stay in
        // AdvancedTier's order.
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }
}
