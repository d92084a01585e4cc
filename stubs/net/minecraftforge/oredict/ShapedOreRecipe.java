// Stand-in for Forge 1.12.2: a shaped crafting recipe whose keys may be items, blocks, stacks, ingredients or ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Always tries the mirrored layout and takes the grid as a square from the inventory size; Forge
 * follows a mirrored flag and the inventory's own width and height.
 */
public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private static final Predicate<ItemStack> EMPTY = ItemStack::func_190926_b;
    protected final ItemStack output;
    protected final List<Predicate<ItemStack>> input = new ArrayList<>();
    protected final int width;
    protected final int height;

    /** recipe: the pattern rows, then pairs of a Character and what it stands for. */
    public ShapedOreRecipe(ResourceLocation group, ItemStack result, Object... recipe) {
        output = result.func_77946_l();
        List<String> rows = new ArrayList<>();
        int i = 0;
        // Only String rows are read; Forge also accepts a leading Boolean mirrored flag or a
        // String array of rows.
        while (recipe[i] instanceof String row) {
            rows.add(row);
            i++;
        }
        Map<Character, Predicate<ItemStack>> key = new HashMap<>();
        key.put(' ', EMPTY);
        for (; i < recipe.length; i += 2) {
            Predicate<ItemStack> p = ingredient(recipe[i + 1]);
            key.put((Character) recipe[i], s -> !s.func_190926_b() && p.test(s));
        }
        height = rows.size();
        width = rows.get(0).length();
        for (String row : rows) {
            for (char c : row.toCharArray()) {
                // Symbols defined in the key but unused in the pattern pass here; Forge rejects
                // such a key.
                if (!key.containsKey(c)) {
                    throw new IllegalArgumentException("Pattern symbol '" + c + "' is not defined in the key");
                }
                input.add(key.get(c));
            }
        }
    }

    private static Predicate<ItemStack> ingredient(Object o) {
        if (o instanceof Block block) {
            o = Item.func_150898_a(block);
        }
        if (o instanceof Item item) {
            return s -> s.func_77973_b() == item;
        } else if (o instanceof ItemStack stack) {
            return s -> OreDictionary.itemMatches(stack, s, false);
        } else if (o instanceof String ore) {
            return s -> OreDictionary.getOres(ore, false).stream().anyMatch(t -> OreDictionary.itemMatches(t, s, false));
        } else if (o instanceof Ingredient ingredient) {
            return ingredient::apply;
        }
        throw new IllegalArgumentException("Invalid shaped ore recipe ingredient: " + o);
    }

    public boolean func_77569_a(InventoryCrafting inv, World world) {
        int g = (int) Math.sqrt(inv.func_70302_i_());
        for (int x = 0; x <= g - width; x++) {
            for (int y = 0; y <= g - height; y++) {
                if (matches(inv, g, x, y, false) || matches(inv, g, x, y, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matches(InventoryCrafting inv, int g, int x0, int y0, boolean mirror) {
        for (int x = 0; x < g; x++) {
            for (int y = 0; y < g; y++) {
                int px = x - x0, py = y - y0;
                Predicate<ItemStack> p = px >= 0 && py >= 0 && px < width && py < height
                        ? input.get((mirror ? width - 1 - px : px) + py * width) : EMPTY;
                if (!p.test(inv.func_70301_a(x + y * g))) {
                    return false;
                }
            }
        }
        return true;
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return output.func_77946_l();
    }
}
