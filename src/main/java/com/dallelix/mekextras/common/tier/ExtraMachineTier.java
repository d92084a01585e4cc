/*
 * Four machine tiers, each with a process count (11, 13, 15, 17) and an AdvancedTier. The tiers
 * scale recipe time by position and reuse base-tier texture suffixes. Gas tank tier and upgrade
 * checks return fixed answers, whatever the tier.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import java.util.Locale;

import mekanism.common.tier.BaseTier;
import mekanism.common.tier.GasTankTier;

public enum ExtraMachineTier implements IAdvancedTier {
    ABSOLUTE(AdvancedTier.ABSOLUTE,11),
    SUPREME(AdvancedTier.SUPREME,13),
    COSMIC(AdvancedTier.COSMIC,15),
    INFINITE(AdvancedTier.INFINITE,17);
    private final AdvancedTier advancedTier;
    public final int processes;

    ExtraMachineTier(AdvancedTier advancedTier,int processes) {
        this.advancedTier = advancedTier;
        this.processes = processes;
    }

    /**
     * The factor is 1 − 0.25 × ordinal: 1, 0.75, 0.5 and 0.25. A 200-tick recipe therefore takes
     * 200, 150, 100 or 50 ticks. The floor of 1 matters for short recipes: 1 tick at INFINITE
     * gives 0.25, which rounds to 0 and is raised to 1.
     */
    public int ticksRequired(int ticks) {
        return Math.max(1, (int) Math.round(ticks * (1 - 0.25 * this.ordinal())));
    }

    public GasTankTier getGasTankTier() {
        return GasTankTier.ULTIMATE;
    }

    /**
     * Returns false for every tier, so no further upgrade is offered.
     */
    public boolean canUpgradeTo(BaseTier tier) {
        return false;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public String getDetailTextureSuffix(){
        switch (this){
            case ABSOLUTE:
                return "basic";
            case SUPREME:
                return "advanced";
            case COSMIC:
                return "elite";
            case INFINITE:
                return "ultimate";
        }
        // Reached by no constant, since the switch covers all four. It is still needed because a
        // switch without a default does not end the method.
        return "basic";
    }

    @Override
    public AdvancedTier getAdvanceTier() {
        return advancedTier;
    }

    @Override
    public BaseTier getBaseTier() {
        return this.advancedTier.getBaseTier();
    }
    public static ExtraMachineTier byIndex(int i) {
        ExtraMachineTier[] values = values();
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }
}
