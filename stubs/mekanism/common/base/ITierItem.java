// Stand-in for Mekanism: an item that has a base tier.
package mekanism.common.base;

import mekanism.common.tier.BaseTier;
import net.minecraft.item.ItemStack;

public interface ITierItem {
    BaseTier getBaseTier(ItemStack stack);

    void setBaseTier(ItemStack stack, BaseTier tier);
}
