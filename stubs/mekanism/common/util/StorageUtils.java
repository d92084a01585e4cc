// Stand-in for Mekanism: the energy an item holds ("energy" in its data).
package mekanism.common.util;

import net.minecraft.item.ItemStack;

public class StorageUtils {
    public static double getStoredEnergy(ItemStack stack) {
        return ItemDataUtils.getDouble(stack, "energy");
    }

    /** Clamped to 0..max. */
    public static void setStoredEnergy(ItemStack stack, double energy, double max) {
        ItemDataUtils.setDouble(stack, "energy", Math.max(0, Math.min(energy, max)));
    }

    public static double getStoredEnergyForDisplay(ItemStack stack) {
        return getStoredEnergy(stack);
    }
}
