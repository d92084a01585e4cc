package com.dallelix.mekextras.common.registries;

import com.dallelix.mekextras.api.ExtraUpgrade;

import mekanism.api.EnumColor;
import mekanism.common.Upgrade;
import mekanism.common.base.IUpgradeTile;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * 额外的升级物品注册
 * Extra upgrades registration
 */
public class ExtraUpgrades {

    /**
     * 离子隔膜升级
     * Ionic membrane upgrade
     */
    public static final Upgrade IONIC_MEMBRANE = Upgrade
            .builder(new ResourceLocation("mekanism_extras", ExtraUpgrade.IONIC_MEMBRANE.getName()),
                    "mekanism_extras." + ExtraUpgrade.IONIC_MEMBRANE.getName())
            .maxInstalled(1)
            .maxItemStackSize(1)
            .color(EnumColor.WHITE)
            .stack(count -> new ItemStack(ExtraItems.IONIC_MEMBRANE_UPGRADE, count))
            .register();

    /**
     * 创造模式升级
     * Creative mode upgrade
     */
    public static final Upgrade CREATIVE = Upgrade
            .builder(new ResourceLocation("mekanism_extras", ExtraUpgrade.CREATIVE.getName()),
                    "mekanism_extras." + ExtraUpgrade.CREATIVE.getName())
            .maxInstalled(1)
            .maxItemStackSize(1)
            .color(EnumColor.PURPLE)
            .stack(count -> new ItemStack(ExtraItems.CREATIVE_UPGRADE, count))
            .register();

    private ExtraUpgrades() {

    }

    /**
     * 空方法，调用时加载本类以触发静态字段中的升级注册
     * Empty; calling it loads this class so the upgrades in the static fields get registered
     */
    public static void init() {
    }

    /**
     * 检查tile是否拥有创造模式升级，tile为null时返回false
     * Check if tile has creative upgrade; returns false for a null tile
     */
    public static boolean isCreativeInstalled(IUpgradeTile tile) {
        // A null tile counts as having no upgrade, so callers need no null check.
        return tile != null && tile.isUpgradeInstalled(CREATIVE);
    }

    /**
     * 检查tile是否拥有离子隔膜升级
     * Check if the tile has an ionic membrane upgrade
     */
    public static boolean isIonicMembraneInstalled(IUpgradeTile tile) {
        // As above, a null tile gives false.
        return tile != null && tile.isUpgradeInstalled(IONIC_MEMBRANE);
    }
}
