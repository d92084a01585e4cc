package com.dallelix.mekextras.api.tier;

import mekanism.common.tier.BaseTier;

/**
 * A tier enum of one content type that maps onto the shared extra tiers.
 */
public interface IAdvancedTier {
    /**
     * The shared extra tier this content tier stands for.
     */
    AdvancedTier getAdvanceTier();

    BaseTier getBaseTier();
}
