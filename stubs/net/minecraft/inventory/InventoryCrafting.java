// Stand-in for Minecraft 1.12.2: a crafting grid.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryCrafting implements IInventory {
    private final NonNullList<ItemStack> stacks;

    public InventoryCrafting(Container container, int width, int height) {
        stacks = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() {
        return stacks.size();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        // Unlike Minecraft, setting a slot never notifies the container, which this stub ignores.
        stacks.set(slot, stack);
    }
}
