// Stand-in for Minecraft 1.12.2: packs an item and meta into one int.
package net.minecraft.client.util;

import java.util.Objects;

import net.minecraft.item.ItemStack;

public class RecipeItemHelper {
    public static int func_194113_b(ItemStack stack) {
        // Hashes the registry name where the game packs the item's numeric id.
        return Objects.hashCode(stack.func_77973_b().getRegistryName()) << 16 | stack.func_77960_j() & 0xFFFF;
    }
}
