// Stand-in for Minecraft 1.12.2 (with Forge's additions): a recipe ingredient that tests stacks.
package net.minecraft.item.crafting;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import net.minecraft.item.ItemStack;

public class Ingredient {
    protected Ingredient(int size) {
    }

    public ItemStack[] func_193365_a() {
        return new ItemStack[0];
    }

    public IntList func_194139_b() {
        return new IntArrayList();
    }

    /**
     * Matches no stack, while Minecraft's apply tests against its matching stacks.
     */
    public boolean apply(ItemStack stack) {
        return false;
    }

    protected void invalidate() {
    }

    public boolean isSimple() {
        return true;
    }
}
