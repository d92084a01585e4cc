// Stand-in for Forge 1.12.2: the ore dictionary, item stacks listed under shared names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;
    private static final Map<String, List<ItemStack>> ORES = new LinkedHashMap<>();

    static {
        // Forge's vanilla entries: planks of any wood.
        registerOre("plankWood", new ItemStack(Blocks.field_150344_f, 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, ItemStack ore) {
        ORES.computeIfAbsent(name, k -> new ArrayList<>()).add(ore.func_77946_l());
    }

    public static List<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
        // alwaysCreateEntry is ignored; unlike Forge, a found list is the live, mutable one.
        return ORES.getOrDefault(name, List.of());
    }

    /** Same item, and same metadata unless the target's is the wildcard (no caller here is strict). */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        return target.func_77973_b() == input.func_77973_b()
                && (target.func_77960_j() == WILDCARD_VALUE || target.func_77960_j() == input.func_77960_j());
    }
}
