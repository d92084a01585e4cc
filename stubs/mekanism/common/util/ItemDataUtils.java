// Stand-in for Mekanism: an item's data, kept in its tag under "mekData" (created on write).
package mekanism.common.util;

import mekanism.api.gas.GasStack;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fluids.FluidStack;

public class ItemDataUtils {
    public static NBTTagCompound getDataMap(ItemStack stack) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        NBTTagCompound tag = stack.func_77978_p();
        if (!tag.func_74764_b("mekData")) {
            tag.func_74782_a("mekData", new NBTTagCompound());
        }
        return tag.func_74775_l("mekData");
    }

    public static NBTTagCompound getDataMapIfPresent(ItemStack stack) {
        return stack.func_77942_o() && stack.func_77978_p().func_74764_b("mekData") ? stack.func_77978_p().func_74775_l("mekData") : null;
    }

    public static boolean hasData(ItemStack stack, String key) {
        NBTTagCompound data = getDataMapIfPresent(stack);
        return data != null && data.func_74764_b(key);
    }

    public static void removeData(ItemStack stack, String key) {
        if (hasData(stack, key)) {
            getDataMap(stack).func_82580_o(key);
        }
    }

    public static int getInt(ItemStack stack, String key) {
        return hasData(stack, key) ? getDataMap(stack).func_74762_e(key) : 0;
    }

    public static void setInt(ItemStack stack, String key, int value) {
        getDataMap(stack).func_74768_a(key, value);
    }

    public static double getDouble(ItemStack stack, String key) {
        return hasData(stack, key) ? getDataMap(stack).func_74769_h(key) : 0;
    }

    public static void setDouble(ItemStack stack, String key, double value) {
        getDataMap(stack).func_74780_a(key, value);
    }

    public static String getString(ItemStack stack, String key) {
        return hasData(stack, key) ? getDataMap(stack).func_74779_i(key) : "";
    }

    public static void setString(ItemStack stack, String key, String value) {
        getDataMap(stack).func_74778_a(key, value);
    }

    public static NBTTagList getList(ItemStack stack, String key) {
        return hasData(stack, key) ? getDataMap(stack).func_150295_c(key, 10) : new NBTTagList();
    }

    public static void setList(ItemStack stack, String key, NBTTagList list) {
        getDataMap(stack).func_74782_a(key, list);
    }

    public static GasStack getStoredGas(ItemStack stack, String key) {
        return hasData(stack, key) ? GasStack.readFromNBT(getDataMap(stack).func_74775_l(key)) : null;
    }

    /** Clamped to the capacity; null or nothing removes the key. */
    public static void setStoredGas(ItemStack stack, String key, GasStack gas, int capacity) {
        if (gas == null || gas.amount <= 0 || capacity <= 0) {
            removeData(stack, key);
        } else {
            getDataMap(stack).func_74782_a(key, gas.withAmount(Math.min(gas.amount, capacity)).write(new NBTTagCompound()));
        }
    }

    /** Gas under the key in the item data, or else in the stack's own tag (old items). */
    public static GasStack getLegacyGas(ItemStack stack, String key) {
        GasStack gas = getStoredGas(stack, key);
        return gas != null || !stack.func_77942_o() || !stack.func_77978_p().func_74764_b(key) ? gas
                : GasStack.readFromNBT(stack.func_77978_p().func_74775_l(key));
    }

    public static FluidStack getStoredFluid(ItemStack stack, String key) {
        return hasData(stack, key) ? FluidStack.loadFluidStackFromNBT(getDataMap(stack).func_74775_l(key)) : null;
    }

    /** Clamped to the capacity; null or nothing removes the key. */
    public static void setStoredFluid(ItemStack stack, String key, FluidStack fluid, int capacity) {
        if (fluid == null || fluid.amount <= 0 || capacity <= 0) {
            removeData(stack, key);
        } else {
            FluidStack copy = fluid.copy();
            copy.amount = Math.min(fluid.amount, capacity);
            getDataMap(stack).func_74782_a(key, copy.writeToNBT(new NBTTagCompound()));
        }
    }
}
