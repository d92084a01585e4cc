/*
 * Crafting ingredient that matches netherite ingots from the ore dictionary, or osmium ingots when
 * no netherite is registered. The choice is made again on every call, so the shown stacks, the
 * packed ids and the matching always follow the current ore registrations.
 */
package com.dallelix.mekextras.common.recipe;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntComparators;
import it.unimi.dsi.fastutil.ints.IntList;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.util.RecipeItemHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.oredict.OreDictionary;

public class NetheriteOrOsmiumIngredient extends Ingredient {

    private static final String NETHERITE = "ingotNetherite";
    private static final String OSMIUM = "ingotOsmium";

    public NetheriteOrOsmiumIngredient() {
        // Built with no fixed stacks; every query goes to selectedOres instead.
        super(0);
    }

    @Nonnull
    @Override
    public ItemStack[] func_193365_a() {
        // Each ore stack is copied before it is handed out.
        return selectedOres().stream()
                .map(ItemStack::func_77946_l)
                .toArray(ItemStack[]::new);
    }

    @Nonnull
    @Override
    public IntList func_194139_b() {
        List<ItemStack> selected = selectedOres();
        IntArrayList list = new IntArrayList(selected.size());
        for (ItemStack stack : selected) {
            // Converts each ore stack to the packed id the recipe helper uses.
            list.add(RecipeItemHelper.func_194113_b(stack));
        }
        // The packed ids are returned in ascending order.
        list.sort(IntComparators.NATURAL_COMPARATOR);
        return list;
    }

    @Override
    public boolean apply(@Nullable ItemStack input) {
        if (input == null) {
            return false;
        }
        for (ItemStack target : selectedOres()) {
            // Non-strict matching also accepts items whose metadata differs when the ore entry
            // uses the wildcard damage value.
            if (OreDictionary.itemMatches(target, input, false)) {
                return true;
            }
        }
        return false;
    }

    // Netherite ingots when any are registered, otherwise osmium ingots
    private static List<ItemStack> selectedOres() {
        List<ItemStack> netherite = OreDictionary.getOres(NETHERITE, false);
        // When any netherite ore is registered, osmium is never offered, even if it is also
        // present.
        return netherite.isEmpty() ? OreDictionary.getOres(OSMIUM, false) : netherite;
    }

    @Override
    protected void invalidate() {
        super.invalidate();
    }

    @Override
    public boolean isSimple() {
        // Declared simple, so the ingredient is matched by item stack rather than needing the full
        // crafting context.
        return true;
    }
}
