/*
 * Defines a one-per-stack item that stores a single gas tank, read and written through
 * GasInventorySlot under the "stored" key. getContainedGas is the one read path: it hides any
 * stored gas that is not hohlraum fuel, so the tooltip, readiness check and durability bar all
 * treat such a stack as empty. Its capability only accepts fuel, one unit per transfer up to
 * CAPACITY, and cannot be drained. The creative tab lists both an empty and a fully fuelled stack.
 */
package com.dallelix.mekextras.common.item;

import com.dallelix.mekextras.common.registries.ExtraFluids;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import mekanism.api.EnumColor;
import mekanism.api.functions.ConstantPredicates;
import mekanism.api.gas.GasStack;
import mekanism.common.capabilities.ItemCapabilityWrapper;
import mekanism.common.capabilities.gas.item.RateLimitGasHandler;
import mekanism.common.inventory.slot.gas.GasInventorySlot;
import mekanism.common.item.ItemMekanism;
import mekanism.common.item.interfaces.ILegacyGasItem;
import mekanism.common.util.LangUtils;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Single-item gas container that only holds hohlraum fuel: it can be filled but never drained
 * through its capability, and reports ready only when full.
 */
public class ItemNaquadahHohlraum extends ItemMekanism implements ILegacyGasItem {

    /**
     * Fallback tank size when the stack reports none, and the denominator for the tooltip and
     * durability fraction.
     */
    public static final int CAPACITY = 100;
    public static final int TRANSFER_RATE = 1;

    private static final String GAS_KEY = "stored";

    public ItemNaquadahHohlraum() {
        // A stack size of one keeps each hohlraum's gas in its own stack tag.
        func_77625_d(1);
    }

    @Nullable
    public GasStack getContainedGas(ItemStack stack) {
        GasStack stored = GasInventorySlot.getStoredGas(stack, GAS_KEY);
        // Gas of any other kind reads as null, the same as an empty tank.
        if (stored == null || !ExtraFluids.isHohlraumFuel(stored.getGas())) {
            return null;
        }
        // Callers get a copy, so changing its amount leaves the stack's data alone.
        return stored.copy();
    }

    public boolean isReadyForReaction(ItemStack stack) {
        GasStack stored = getContainedGas(stack);
        int capacity = GasInventorySlot.getTankCapacity(stack, 0);
        // A capacity of zero or less falls back to CAPACITY; for example, with no tank size
        // recorded, 100 stored gives ready and 99 does not.
        return stored != null && stored.amount == (capacity > 0 ? capacity : CAPACITY);
    }

    public void setStoredGas(ItemStack stack, @Nullable GasStack gas) {
        GasInventorySlot.setStoredGas(stack, gas, GAS_KEY, CAPACITY);
    }

    public ItemStack getEmptyItem() {
        ItemStack empty = new ItemStack(this);
        // Storing null gives a freshly made stack an explicitly empty tank.
        setStoredGas(empty, null);
        return empty;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        GasStack gas = getContainedGas(stack);
        if (gas == null) {
            tooltip.add(LangUtils.localize("tooltip.noGas") + ".");
            tooltip.add(EnumColor.DARK_RED + LangUtils.localize("tooltip.insufficientFuel"));
            return;
        }
        tooltip.add(LangUtils.localize("tooltip.stored") + " " + gas.getGas().getLocalizedName() + ": "
                + gas.amount + "/" + CAPACITY);
        tooltip.add(isReadyForReaction(stack)
                ? EnumColor.DARK_GREEN + LangUtils.localize("tooltip.readyForReaction") + "!"
                : EnumColor.DARK_RED + LangUtils.localize("tooltip.insufficientFuel"));
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        GasStack gas = getContainedGas(stack);
        return gas != null && gas.amount > 0;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        GasStack gas = getContainedGas(stack);
        // Fills the bar from the fuel left; 25 stored gives 1 - 25/100 = 0.75, and no fuel gives
        // 1.0.
        return gas == null ? 1D : 1D - ((double) gas.amount / CAPACITY);
    }

    @Override
    public int getRGBDurabilityForDisplay(@Nonnull ItemStack stack) {
        GasStack gas = getContainedGas(stack);
        // Without fuel a fixed fallback colour is used; otherwise the bar takes the fuel gas's
        // tint.
        return gas == null ? MathHelper.func_181758_c(0.0F, 0.0F, 1.0F) : gas.getGas().getTint();
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
        // Insertion only, 1 unit per transfer, capped at CAPACITY; the first predicate refuses
        // all extraction, the second allows all insertion, and only hohlraum fuel counts as valid.
        return new ItemCapabilityWrapper(stack, RateLimitGasHandler.create(
                () -> TRANSFER_RATE,
                () -> CAPACITY,
                ConstantPredicates.alwaysFalseBi(),
                ConstantPredicates.alwaysTrueBi(),
                gas -> gas != null && ExtraFluids.isHohlraumFuel(gas.getGas()),
                GAS_KEY
        ));
    }

    @Override
    public void func_150895_a(@Nonnull CreativeTabs tab, @Nonnull NonNullList<ItemStack> items) {
        // Add nothing to tabs this item is not listed under.
        if (!func_194125_a(tab)) {
            return;
        }
        items.add(getEmptyItem());
        ItemStack filled = new ItemStack(this);
        // The second entry holds a full CAPACITY of naquadah uranium fuel.
        setStoredGas(filled, new GasStack(ExtraFluids.NAQUADAH_URANIUM_FUEL, CAPACITY));
        items.add(filled);
    }
}
