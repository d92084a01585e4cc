// Stand-in for Mekanism: a shaped crafting recipe (pattern rows, then symbol/ingredient pairs, as ShapedOreRecipe).
package mekanism.common.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class ShapedMekanismRecipe extends ShapedOreRecipe {
    public ShapedMekanismRecipe(ItemStack result, Object... recipe) {
        super(null, result, recipe);
    }

    /** A copy of the result when the grid matches the pattern, else the empty stack. */
    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return func_77569_a(inv, null) ? super.func_77572_b(inv) : ItemStack.field_190927_a;
    }
}
