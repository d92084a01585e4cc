// Stand-in for Minecraft 1.12.2: the vanilla items, registered as "minecraft:<name>" when this class loads.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = reg("air");
    public static final Item field_151016_H = reg("gunpowder");
    /**
     * A plain item here; the game's redstone places wire.
     */
    public static final Item field_151137_ax = reg("redstone");

    private static Item reg(String name) {
        Item item = new Item().func_77655_b(name).setRegistryName(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
