// Stand-in for Mekanism: slot-by-slot merging of two inventories (lists of stacks).
package mekanism.common.util;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class StackUtils {
    /** The stacks of toAdd that do not fit onto orig's stack at the same index. */
    public static List<ItemStack> getMergeRejects(List<ItemStack> orig, List<ItemStack> toAdd) {
        List<ItemStack> rejects = new ArrayList<>();
        for (int i = 0; i < toAdd.size(); i++) {
            ItemStack add = toAdd.get(i);
            if (!add.func_190926_b() && !fits(i < orig.size() ? orig.get(i) : ItemStack.field_190927_a, add)) {
                rejects.add(add);
            }
        }
        return rejects;
    }

    /** Adds each stack of toAdd onto orig's stack at the same index where it fits. */
    public static void merge(List<ItemStack> orig, List<ItemStack> toAdd) {
        for (int i = 0; i < toAdd.size() && i < orig.size(); i++) {
            ItemStack add = toAdd.get(i), stack = orig.get(i);
            if (!add.func_190926_b() && fits(stack, add)) {
                if (stack.func_190926_b()) {
                    orig.set(i, add.func_77946_l());
                } else {
                    stack.func_190920_e(stack.func_190916_E() + add.func_190916_E());
                }
            }
        }
    }

    private static boolean fits(ItemStack stack, ItemStack add) {
        return stack.func_190926_b() || stack.func_77973_b() == add.func_77973_b() && stack.func_77960_j() == add.func_77960_j()
                && stack.func_190916_E() + add.func_190916_E() <= stack.func_77976_d();
    }
}
