/*
 * Lets a machine report and set its AdvancedTier and map a tier to its block, and decides whether
 * a tier can be installed.
 */
package com.dallelix.mekextras.api;

import com.dallelix.mekextras.api.tier.AdvancedTier;

import net.minecraft.block.Block;

public interface IExtraTierMachine {
    AdvancedTier getExtraTier();
    void setExtraTier(AdvancedTier tier);
    Block getBlockForTier(AdvancedTier tier);
    default boolean canInstallExtraTier(AdvancedTier tier) {
        // Only the next tier up passes: a machine at ordinal 2 accepts ordinal 3 and refuses 2 and
        // 4; a null argument or null current tier always refuses.
        return tier != null && getExtraTier() != null && tier.ordinal() == getExtraTier().ordinal() + 1;
    }
}
