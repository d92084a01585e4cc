// Stand-in for Mekanism: recipe input matching.
package mekanism.common.recipe.inputs;

import net.minecraft.item.ItemStack;

public class MachineInput {
    /** True when container holds contained's item and meta, at least as many. */
    public static boolean inputContains(ItemStack container, ItemStack contained) {
        return !contained.func_190926_b() && container.func_77973_b() == contained.func_77973_b()
                && container.func_77960_j() == contained.func_77960_j() && container.func_190916_E() >= contained.func_190916_E();
    }
}
