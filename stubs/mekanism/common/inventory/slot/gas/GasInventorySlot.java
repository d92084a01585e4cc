// Stand-in for Mekanism: helpers for the gas an item holds.
package mekanism.common.inventory.slot.gas;

import mekanism.api.gas.GasStack;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.util.ItemDataUtils;
import net.minecraft.item.ItemStack;

public class GasInventorySlot {
    public static GasStack getStoredGas(ItemStack stack, String key) {
        return ItemDataUtils.getStoredGas(stack, key);
    }

    public static void setStoredGas(ItemStack stack, GasStack gas, String key, int capacity) {
        ItemDataUtils.setStoredGas(stack, key, gas, capacity);
    }

    /** The capacity of the item's gas tank (only tank 0 exists); 0 without one. */
    public static int getTankCapacity(ItemStack stack, int tank) {
        IExtendedGasTank handler = stack.getCapability(Capabilities.GAS_HANDLER_CAPABILITY, null);
        return handler == null || tank != 0 ? 0 : handler.getCapacity();
    }
}
