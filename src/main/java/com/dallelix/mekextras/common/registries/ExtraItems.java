/*
 * Builds this mod's non-block items as static fields, passing each through add, which names it,
 * puts it in the mod's tab and appends it to ITEMS. registerItems later hands that list to the
 * Forge registry in declaration order. The tier installers are made in the static block, one per
 * AdvancedTier, and stored by ordinal.
 */
package com.dallelix.mekextras.common.registries;

import com.dallelix.mekextras.MekanismExtras;
import com.dallelix.mekextras.api.ExtraUpgrade;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.item.ItemExtraTierInstaller;
import com.dallelix.mekextras.common.item.ItemExtraUpgrade;
import com.dallelix.mekextras.common.item.ItemNaquadahHohlraum;
import com.dallelix.mekextras.common.item.ItemThermonuclearAlloy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * 物品注册
 * Holds the items of this mod that are not blocks.
 */
public class ExtraItems {

    /**
     * Declared before every item field because static initialisers run top to bottom; if it came
     * later, add would meet a null list.
     */
    private static final List<Item> ITEMS = new ArrayList<>();

    public static final Item SUPREME_CONTROL_CIRCUIT = add("supreme_control_circuit", new Item());
    public static final Item INFINITE_CONTROL_CIRCUIT = add("infinite_control_circuit", new Item());
    public static final Item THERMONUCLEAR_ALLOY = add("thermonuclear_alloy", new ItemThermonuclearAlloy());
    public static final Item IONIC_MEMBRANE_UPGRADE = add("ionic_membrane_upgrade", new ItemExtraUpgrade(ExtraUpgrade.IONIC_MEMBRANE, EnumRarity.RARE));
    public static final Item CREATIVE_UPGRADE = add("creative_upgrade", new ItemExtraUpgrade(ExtraUpgrade.CREATIVE, EnumRarity.EPIC));
    public static final Item NAQUADAH_HOHLRAUM = add("naquadah_hohlraum", new ItemNaquadahHohlraum());
    /**
     * One installer per tier, named &lt;tier&gt;_tier_installer.
     */
    public static final Item[] TIER_INSTALLERS = new Item[AdvancedTier.values().length];

    static {
        for (AdvancedTier tier : AdvancedTier.values()) {
            // The slot is the tier's ordinal, so TIER_INSTALLERS[tier.ordinal()] finds the
            // installer for a given tier.
            TIER_INSTALLERS[tier.ordinal()] = add(tier.getLowerName() + "_tier_installer", new ItemExtraTierInstaller(tier));
        }
    }

    private ExtraItems() {
    }

    private static Item add(String name, Item item) {
        item.setRegistryName(new ResourceLocation("mekanism_extras", name));
        // The item's key is its registry path prefixed with mekanism_extras., matching the
        // registry name set above.
        item.func_77655_b("mekanism_extras." + name);
        item.func_77637_a(MekanismExtras.tabExtra);
        ITEMS.add(item);
        return item;
    }

    public static void registerItems(IForgeRegistry<Item> registry) {
        ITEMS.forEach(registry::register);
    }
}
