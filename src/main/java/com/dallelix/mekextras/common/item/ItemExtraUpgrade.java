/*
 * Builds an upgrade item for an ExtraUpgrade by looking up the Upgrade registered under
 * "mekanism_extras:" plus its name and using it as the parent type. Construction fails if no such
 * upgrade exists, and the given rarity is applied.
 */
package com.dallelix.mekextras.common.item;

import com.dallelix.mekextras.api.ExtraUpgrade;
import com.dallelix.mekextras.common.registries.ExtraUpgrades;

import java.util.Objects;

import mekanism.common.Upgrade;
import mekanism.common.item.ItemUpgrade;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;

public class ItemExtraUpgrade extends ItemUpgrade {

    private final ExtraUpgrade upgrade;

    public ItemExtraUpgrade(ExtraUpgrade upgrade, EnumRarity rarity) {
        super(resolveUpgrade(upgrade));
        this.upgrade = upgrade;
        setRarity(rarity);
    }

    public ExtraUpgrade getUpgrade() {
        return upgrade;
    }

    @Override
    public Upgrade getUpgradeType(ItemStack stack) {
        return super.getUpgradeType(stack);
    }

    private static Upgrade resolveUpgrade(ExtraUpgrade upgrade) {
        // Runs init before the lookup so the extra upgrades can be found. An unregistered name
        // throws a NullPointerException that includes the name.
        ExtraUpgrades.init();
        Upgrade registered = Upgrade.byName("mekanism_extras:" + upgrade.getName());
        return Objects.requireNonNull(
                registered,
                "Upgrade is not registered: " + upgrade.getName()
        );
    }
}
