/*
 * Holds an induction provider's tier, saves it in NBT as an ordinal and reads it back, and maps an
 * AdvancedTier to the matching provider block for tier changes.
 */
package com.dallelix.mekextras.common.tile.multiblock;

import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.IPTier;
import com.dallelix.mekextras.common.util.ExtraUtils;

import mekanism.common.tile.prefab.TileEntityBasicBlock;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

/**
 * 增强感应供应器。
 * Extra induction provider: adds its tier's output to the matrix transfer cap.
 */
public class TileEntityExtraInductionProvider extends TileEntityBasicBlock implements IExtraTierMachine {
    /**
     * Public, so other code can read and set it directly; until readCustomNBT or setExtraTier
     * changes it, the tier is ABSOLUTE.
     */
    public IPTier tier = IPTier.ABSOLUTE;

    @Override
    public AdvancedTier getExtraTier() {
        return tier.getAdvanceTier();
    }

    @Override
    public void setExtraTier(AdvancedTier tier) {
        // Maps by ordinal, so IPTier must follow AdvancedTier's order.
        this.tier = IPTier.byIndex(tier.ordinal());
    }

    @Override
    public Block getBlockForTier(AdvancedTier tier) {
        return ExtraBlocks.getInductionProviderBlock(tier);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        // A missing key reads as 0, which gives byIndex(0).
        tier = IPTier.byIndex(nbt.func_74762_e(ExtraUtils.TIER_NBT_KEY));
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        nbt.func_74768_a(ExtraUtils.TIER_NBT_KEY, tier.ordinal());
    }
}
