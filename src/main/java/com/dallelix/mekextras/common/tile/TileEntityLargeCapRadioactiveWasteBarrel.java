/*
 * Keeps radioactive waste gas in one tank whose capacity is read from the current tier on every
 * call, so changing the tier changes the capacity without rebuilding the tank. The same tank
 * serves as the gas handler on every side, and its fill level drives the comparator output. Tier
 * and gas go into the tile's NBT; only the gas goes onto the dropped item. A barrel made by create
 * gets its tier straight after construction, and one loaded from NBT gets it back in
 * readCustomNBT.
 */
package com.dallelix.mekextras.common.tile;

import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.capabilities.ExtraTankGasTank;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.RWBTier;
import com.dallelix.mekextras.common.util.ExtraUtils;

import mekanism.api.gas.GasStack;
import mekanism.common.MekanismFluids;
import mekanism.common.base.IComparatorSupport;
import mekanism.common.base.ISustainedData;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.tile.prefab.TileEntityBasicBlock;
import mekanism.common.util.ItemDataUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

/**
 * 大容量放射性废料桶。
 * Large radioactive waste barrel: holds radioactive waste gas, and nothing else, up to its tier's
 * storage; the waste stays on the dropped item under the legacy key "gasStored".
 */
public class TileEntityLargeCapRadioactiveWasteBarrel extends TileEntityBasicBlock implements IExtraTierMachine, ISustainedData, IComparatorSupport {
    /**
     * Default tier until create, setExtraTier or readCustomNBT replaces it; the tank's capacity
     * supplier reads this field each time, so a new value takes effect at once.
     */
    private RWBTier tier = RWBTier.ABSOLUTE;
    // Nothing moves the waste inside the barrel, so its internal rate is left unlimited.
    public final ExtraTankGasTank gasTank = ExtraTankGasTank.create(() -> tier.getStorage(), () -> Integer.MAX_VALUE,
            gas -> gas == MekanismFluids.NuclearWaste, null);

    /**
     * The constructor leaves the ABSOLUTE default, and the tier is set afterwards; this works
     * because the tank reads the tier lazily rather than at construction.
     */
    public static TileEntity create(RWBTier tier) {
        TileEntityLargeCapRadioactiveWasteBarrel barrel = new TileEntityLargeCapRadioactiveWasteBarrel();
        barrel.tier = tier;
        return barrel;
    }

    @Override
    public int getRedstoneLevel() {
        // Uses the live capacity, so the same stored amount gives a different level in barrels of
        // different tiers.
        return MekanismUtils.redstoneLevel(gasTank.getStored(), gasTank.getCapacity());
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing side) {
        // The side is not checked, so every face reports the gas handler.
        return capability == Capabilities.GAS_HANDLER_CAPABILITY || super.hasCapability(capability, side);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing side) {
        if (capability == Capabilities.GAS_HANDLER_CAPABILITY) {
            // The same tank is returned for every side, so filling from any face adds to one
            // store, and the tank's filter still rejects any gas other than nuclear waste.
            return Capabilities.GAS_HANDLER_CAPABILITY.cast(gasTank);
        }
        return super.getCapability(capability, side);
    }

    @Override
    public void writeSustainedData(ItemStack stack) {
        // Stores the gas under the same "gasStored" key that readSustainedData reads, passing the
        // tier's storage as the capacity.
        ItemDataUtils.setStoredGas(stack, "gasStored", gasTank.getGas(), tier.getStorage());
    }

    @Override
    public void readSustainedData(ItemStack stack) {
        gasTank.setGas(ItemDataUtils.getLegacyGas(stack, "gasStored"));
    }

    @Override
    public AdvancedTier getExtraTier() {
        return tier.getAdvanceTier();
    }

    @Override
    public void setExtraTier(AdvancedTier tier) {
        // Maps by ordinal, so RWBTier must list its tiers in the same order as AdvancedTier.
        this.tier = RWBTier.byIndex(tier.ordinal());
    }

    @Override
    public Block getBlockForTier(AdvancedTier tier) {
        return ExtraBlocks.getWasteBarrelBlock(tier);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        // The tier is read before the gas so that the capacity is right when setGas runs; a
        // missing key reads as 0, which gives byIndex(0).
        tier = RWBTier.byIndex(nbt.func_74762_e(ExtraUtils.TIER_NBT_KEY));
        gasTank.setGas(GasStack.readFromNBT(nbt.func_74775_l("gasStored")));
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        nbt.func_74768_a(ExtraUtils.TIER_NBT_KEY, tier.ordinal());
        if (gasTank.getGas() != null) {
            // Nothing is written when the tank is empty, so a later read of "gasStored" finds an
            // empty compound.
            nbt.func_74782_a("gasStored", gasTank.getGas().write(new NBTTagCompound()));
        }
    }
}
