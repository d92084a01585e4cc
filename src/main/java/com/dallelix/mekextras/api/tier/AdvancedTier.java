package com.dallelix.mekextras.api.tier;

import java.awt.Color;
import java.util.Locale;

import mekanism.common.tier.BaseTier;

/**
 * The four extra tiers above Mekanism's ultimate tier. The ordinal is what NBT stores, so the
 * order must stay as it is.
 */
public enum AdvancedTier {
    ABSOLUTE(0.0F),
    SUPREME(0.13F),
    COSMIC(0.75F),
    INFINITE(-1.0F);

    // Base hue of the display colour; INFINITE has none and cycles through every hue instead.
    private final float hue;

    AdvancedTier(float hue) {
        this.hue = hue;
    }

    public String getLowerName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Mekanism's tier at the same ordinal, so each extra tier reuses one base tier's textures.
     */
    public BaseTier getBaseTier() {
        // BaseTier needs at least four values, or this throws ArrayIndexOutOfBoundsException;
        // INFINITE takes index 3.
        return BaseTier.values()[ordinal()];
    }

    /**
     * The tier's animated display colour as RGB: the hue swings slightly around the tier's own
     * hue, and INFINITE runs through the whole wheel every 200 ticks.
     */
    public int getDisplayColor(float ticks) {
        // SUPREME at ticks 100 gives 0.13 + 0.03 × sin(5) ≈ 0.101. INFINITE at ticks 250 gives
        // 0.25. HSBtoRGB drops the integer part, so a slightly negative ABSOLUTE hue wraps near 1.
        float h = this == INFINITE ? (ticks % 200F) / 200F : hue + 0.03F * (float) Math.sin(ticks / 20F);
        // Masking clears the alpha byte that HSBtoRGB sets.
        return Color.HSBtoRGB(h, 0.8F, 1.0F) & 0xFFFFFF;
    }

    public static AdvancedTier byIndex(int i) {
        AdvancedTier[] values = values();
        // An out-of-range index falls back to ABSOLUTE instead of throwing.
        return i >= 0 && i < values.length ? values[i] : ABSOLUTE;
    }
}
