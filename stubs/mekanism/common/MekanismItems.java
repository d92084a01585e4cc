// Stand-in for Mekanism: its items that this code names, and the osmium ingot it lists as "ingotOsmium".
package mekanism.common;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

public class MekanismItems {
    public static final Item EnergyTablet = new Item().setRegistryName(new ResourceLocation("mekanism", "energy_tablet"));
    public static final Item Ingot = new Item().setRegistryName(new ResourceLocation("mekanism", "ingot"));

    static {
        // Metadata 1 is the osmium ingot.
        OreDictionary.registerOre("ingotOsmium", new ItemStack(Ingot, 1, 1));
    }
}
