/*
 * Runs a Mekanism factory whose inherited base tier and process count come from an
 * ExtraFactoryTier, while the recipe type comes from the machine type passed in. setExtraTier
 * keeps three fields in step: the extra tier, the inherited tier and processes. The extra tier is
 * saved after the parent's NBT and applied after the parent reads, so it overrides whatever the
 * parent restored.
 */
package com.dallelix.mekextras.common.tile.factory;

import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.ExtraFactoryTier;
import com.dallelix.mekextras.common.util.ExtraUtils;

import mekanism.common.block.states.BlockStateMachine;
import mekanism.common.tile.factory.TileEntityFactory;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

/**
 * 增强工厂。
 * A Mekanism factory in an extra tier: the tier decides its process count, the block its recipe
 * type.
 */
public class TileEntityExtraFactory extends TileEntityFactory implements IExtraTierMachine {
    private ExtraFactoryTier extraTier;

    /**
     * For a tile loaded under its own id; the saved tier replaces ABSOLUTE.
     */
    public TileEntityExtraFactory() {
        // The recipe type here is only a starting value; the parent's NBT read restores the saved
        // one.
        this(ExtraFactoryTier.ABSOLUTE, BlockStateMachine.MachineType.BASIC_FACTORY);
    }

    public TileEntityExtraFactory(ExtraFactoryTier tier, BlockStateMachine.MachineType type) {
        super(tier.getBaseTier(), tier.getProcesses(), type);
        extraTier = tier;
    }

    @Override
    public AdvancedTier getExtraTier() {
        return extraTier.getAdvanceTier();
    }

    @Override
    public void setExtraTier(AdvancedTier advancedTier) {
        // Maps by ordinal, so ExtraFactoryTier must follow AdvancedTier's order.
        extraTier = ExtraFactoryTier.byIndex(advancedTier.ordinal());
        tier = extraTier.getBaseTier();
        // The process count changes here without any resizing of inventories in this class.
        processes = extraTier.getProcesses();
    }

    @Override
    public Block getBlockForTier(AdvancedTier advancedTier) {
        // Keeps the current recipe type and changes only the tier, so an upgrade never turns one
        // kind of factory into another.
        return ExtraBlocks.getFactoryBlock(getRecipeType(), ExtraFactoryTier.byIndex(advancedTier.ordinal()));
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        // A tile saved without the key keeps the tier from its constructor.
        if (nbt.func_74764_b(ExtraUtils.TIER_NBT_KEY)) {
            setExtraTier(AdvancedTier.byIndex(nbt.func_74762_e(ExtraUtils.TIER_NBT_KEY)));
        }
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        // Written after super so that the parent's data cannot overwrite this key.
        nbt.func_74768_a(ExtraUtils.TIER_NBT_KEY, extraTier.ordinal());
    }
}
