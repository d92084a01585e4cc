// Stand-in for Minecraft 1.12.2: the vanilla blocks, registered as "minecraft:<name>" when this class loads.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = reg("air", Material.field_151579_a);
    public static final Block field_150348_b = reg("stone", Material.field_151576_e);
    public static final Block field_150377_bs = reg("end_stone", Material.field_151576_e);
    public static final Block field_150355_j = reg("water", Material.field_151586_h);
    public static final Block field_150344_f = reg("planks", Material.field_151575_d);

    static {
        // Only planks get an ItemBlock, so Item.func_150898_a gives the air item for stone and the
        // other blocks here.
        ForgeRegistries.ITEMS.register(new ItemBlock(field_150344_f).setRegistryName("planks"));
    }

    private static Block reg(String name, Material material) {
        Block block = new Block(material).func_149663_c(name).setRegistryName(name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
