// Stand-in for Mekanism: an upgrade item; it stacks up to its upgrade's item stack size.
package mekanism.common.item;

import mekanism.common.Upgrade;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;

public class ItemUpgrade extends ItemMekanism {
    private final Upgrade upgrade;
    private EnumRarity rarity = EnumRarity.COMMON;

    public ItemUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
        func_77625_d(upgrade.getMaxItemStackSize());
    }

    public Upgrade getUpgradeType(ItemStack stack) {
        return upgrade;
    }

    public void setRarity(EnumRarity rarity) {
        this.rarity = rarity;
    }

    public EnumRarity getRarity(ItemStack stack) {
        return rarity;
    }
}
