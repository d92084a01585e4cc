/*
 * Four heat-conductor tiers, each holding conduction, heat capacity, insulation and a render
 * colour along with its AdvancedTier. Lookups go through byIndex by position or through get from a
 * BaseTier. Both return ABSOLUTE for anything out of range or null.
 */
package com.dallelix.mekextras.common.tier;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.api.tier.IAdvancedTier;

import mekanism.common.ColourRGBA;
import mekanism.common.tier.BaseTier;

public enum ExtraConductorTier implements IAdvancedTier {
    /**
     * Every tier shares inverse conduction 5 and the same grey colour. Heat capacity rises
     * fourfold per tier (10, 40, 160, 640), and inverse insulation conduction rises fivefold
     * (500,000 up to 62,500,000).
     */
    ABSOLUTE(AdvancedTier.ABSOLUTE, 5D, 10D, 500000D, new ColourRGBA(0.2D, 0.2D, 0.2D, 1)),
    SUPREME(AdvancedTier.SUPREME, 5D, 40D, 2500000D, new ColourRGBA(0.2D, 0.2D, 0.2D, 1)),
    COSMIC(AdvancedTier.COSMIC, 5D, 160D, 12500000D, new ColourRGBA(0.2D, 0.2D, 0.2D, 1)),
    INFINITE(AdvancedTier.INFINITE, 5D, 640D, 62500000D, new ColourRGBA(0.2D, 0.2D, 0.2D, 1));

    private final AdvancedTier advancedTier;
    private final double inverseConduction;
    private final double heatCapacity;
    private final double inverseConductionInsulation;
    private final ColourRGBA colour;

    ExtraConductorTier(AdvancedTier advancedTier, double inverseConduction, double heatCapacity, double inverseConductionInsulation, ColourRGBA colour) {
        this.advancedTier = advancedTier;
        this.inverseConduction = inverseConduction;
        this.heatCapacity = heatCapacity;
        this.inverseConductionInsulation = inverseConductionInsulation;
        this.colour = colour;
    }
    public double getInverseConduction() {
        return inverseConduction;
    }

    public double getHeatCapacity() {
        return heatCapacity;
    }

    /**
     * Returns the same field as getHeatCapacity, so for ABSOLUTE both give 10.
     */
    @Deprecated
    public double getInverseHeatCapacity() {
        return heatCapacity;
    }


    public double getInverseConductionInsulation() {
        return inverseConductionInsulation;
    }

    public ColourRGBA getBaseColour() {
        return colour;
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
     * Out-of-range positions, negative ones included, yield ABSOLUTE instead of throwing.
     */
    public static ExtraConductorTier byIndex(int i) {
        ExtraConductorTier[] values = values();
        return i >= 0 && i < values.length ? values[i] : ExtraConductorTier.ABSOLUTE;
    }
    public static ExtraConductorTier get(BaseTier baseTier) {
        if (baseTier == null) {
            return ExtraConductorTier.ABSOLUTE;
        } else {
            ExtraConductorTier[] values = values();
            // For example, ULTIMATE maps to index 0, which is ABSOLUTE. A BaseTier two places
            // after ULTIMATE maps to COSMIC, and anything past INFINITE falls back to ABSOLUTE.
            int i = baseTier.ordinal() - (BaseTier.ULTIMATE).ordinal();
            return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
        }
    }
}
