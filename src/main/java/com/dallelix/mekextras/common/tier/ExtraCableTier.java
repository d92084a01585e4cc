/*
 * Four cable tiers above the base tiers, each pairing an AdvancedTier with one capacity value.
 * Both capacity getters return that same number. byIndex looks a tier up by position, and get maps
 * a BaseTier onto these tiers. Both fall back to ABSOLUTE when the lookup misses.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

public enum ExtraCableTier implements IAdvancedTier {
    /**
     * Capacity grows fivefold per tier, from 1,600,000 to 200,000,000, which still fits in an int.
     */
    ABSOLUTE(AdvancedTier.ABSOLUTE,1_600000),
    SUPREME(AdvancedTier.SUPREME,8_000000),
    COSMIC(AdvancedTier.COSMIC,40_000000),
    INFINITE(AdvancedTier.INFINITE,200_000000);
    private final AdvancedTier advancedTier;
    private final int capacity;


    ExtraCableTier(AdvancedTier advancedTier, int capacity){
        this.advancedTier = advancedTier;
        this.capacity = capacity;
    }

    public int getCableCapacity() {
        return capacity;
    }

    public int getBaseCapacity() {
        return capacity;
    }

    @Override
    public AdvancedTier getAdvanceTier() {
        return advancedTier;
    }

    @Override
    public BaseTier getBaseTier() {
        return this.advancedTier.getBaseTier();
    }

    public static ExtraCableTier byIndex(int i) {
        ExtraCableTier[] values = values();
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }

    public static ExtraCableTier get(BaseTier baseTier){
        if(baseTier == null){
            return ExtraCableTier.ABSOLUTE;
        }else {
            ExtraCableTier[] values = values();
            // The index is counted from ULTIMATE, so ULTIMATE gives 0 and maps to ABSOLUTE, and so
            // does any tier below it, whose index comes out negative.
            int i = baseTier.ordinal()-(BaseTier.ULTIMATE).ordinal();
            return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
        }
    }
}
