package com.dallelix.mekextras.common.tile.multiblock;

import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.ICTier;
import com.dallelix.mekextras.common.util.ExtraUtils;

import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.common.tile.prefab.TileEntityBasicBlock;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

/**
 * 增强感应电池。
 * Extra induction cell: adds its tier's energy to the matrix capacity and holds its share of the
 * matrix energy, so its drop keeps that energy.
 */
public class TileEntityExtraInductionCell extends TileEntityBasicBlock implements IStrictEnergyStorage, IExtraTierMachine {
    /**
     * ABSOLUTE until readCustomNBT or setExtraTier replaces it; getMaxEnergy follows this field.
     */
    public ICTier tier = ICTier.ABSOLUTE;
    private double energy;

    @Override
    public double getEnergy() {
        return energy;
    }

    @Override
    public void setEnergy(double energy) {
        // Clamped between 0 and the tier maximum, so a stored value above the cap is cut when it
        // is set or loaded.
        this.energy = Math.max(0, Math.min(energy, getMaxEnergy()));
    }

    @Override
    public double getMaxEnergy() {
        return tier.getMaxEnergy();
    }

    @Override
    public AdvancedTier getExtraTier() {
        return tier.getAdvanceTier();
    }

    @Override
    public void setExtraTier(AdvancedTier tier) {
        // Maps by ordinal, so ICTier must list its tiers in AdvancedTier's order.
        this.tier = ICTier.byIndex(tier.ordinal());
    }

    @Override
    public Block getBlockForTier(AdvancedTier tier) {
        return ExtraBlocks.getInductionCellBlock(tier);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        // The tier is read before the energy, which it caps.
        tier = ICTier.byIndex(nbt.func_74762_e(ExtraUtils.TIER_NBT_KEY));
        setEnergy(nbt.func_74769_h("energyStored"));
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        nbt.func_74768_a(ExtraUtils.TIER_NBT_KEY, tier.ordinal());
        // Stored raw; readCustomNBT clamps it again against the saved tier.
        nbt.func_74780_a("energyStored", energy);
    }
}
