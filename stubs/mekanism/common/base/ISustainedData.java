// Stand-in for Mekanism: a tile whose extra data travels on its dropped item.
package mekanism.common.base;

import net.minecraft.item.ItemStack;

public interface ISustainedData {
    void writeSustainedData(ItemStack stack);

    void readSustainedData(ItemStack stack);
}
