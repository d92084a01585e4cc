/*
 * Four logistical-transporter tiers, each pairing an AdvancedTier with a speed and a pull amount.
 * Only positional lookup is given, through byIndex.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.tier.BaseTier;

public enum ExtraTransporterTier implements IAdvancedTier {
    /**
     * Speed rises by 10 per tier (30 to 60), while pull amount doubles (4, 8, 16, 32).
     */
    ABSOLUTE(AdvancedTier.ABSOLUTE, 30,4),
    SUPREME(AdvancedTier.SUPREME, 40,8),
    COSMIC(AdvancedTier.COSMIC, 50,16),
    INFINITE(AdvancedTier.INFINITE, 60,32);

    private final AdvancedTier advancedTier;
    private final int speed;
    private final int pullAmount;

    ExtraTransporterTier(AdvancedTier advancedTier, int speed, int pullAmount) {
        this.advancedTier = advancedTier;
        this.speed = speed;
        this.pullAmount = pullAmount;
    }

    public int getSpeed() {
        return this.speed;
    }

    public int getPullAmount() {
        return this.pullAmount;
    }

    @Override
    public AdvancedTier getAdvanceTier() {
        return advancedTier;
    }

    @Override
    public BaseTier getBaseTier() {
        return this.advancedTier.getBaseTier();
    }
    /**
     * Any index outside 0–3 returns ABSOLUTE, so stored indices that are bad or stale still
     * resolve.
     */
    public static ExtraTransporterTier byIndex(int index) {
        ExtraTransporterTier[] values = values();
        return index >= 0 && index < values.length ? values[index] : ABSOLUTE;
    }


}
