// Stand-in for Minecraft 1.12.2: a player's 36 main slots and off hand.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    public final EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    /** Merges into matching stacks, then empty slots; shrinks the stack and tells whether any of it was stored. */
    public boolean func_70441_a(ItemStack stack) {
        // Skips the off hand, which Minecraft tries after the selected slot and before the other
        // main slots.
        int count = stack.func_190916_E();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
                ItemStack slot = field_70462_a.get(i);
                if (pass == 1 && slot.func_190926_b()) {
                    field_70462_a.set(i, slot = stack.func_77946_l());
                    slot.func_190920_e(0);
                } else if (pass == 1 || !slot.func_77969_a(stack) || !ItemStack.func_77989_b(slot, stack)) {
                    continue;
                }
                int moved = Math.min(stack.func_190916_E(), stack.func_77976_d() - slot.func_190916_E());
                slot.func_190917_f(moved);
                stack.func_190918_g(moved);
            }
        }
        return stack.func_190916_E() < count;
    }

    @Override
    public int func_70302_i_() {
        // Only the main slots count here; Minecraft also counts four armour slots and the off
        // hand.
        return field_70462_a.size();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return field_70462_a.get(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        field_70462_a.set(slot, stack);
    }
}
