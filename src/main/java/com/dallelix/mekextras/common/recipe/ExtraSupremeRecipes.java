/*
 * Registers shaped crafting recipes for the supreme machine tier into the recipe registry passed
 * in. Each name in TARGETS gets a recipe that rings its matching absolute-tier item with
 * thermonuclear alloy, supreme control circuits and the netherite-or-osmium ingot. The tier
 * installer and the energy cube then follow the same layout with a different centre or side part.
 * Every recipe item is looked up by name in the item registry, so those items must be registered
 * before register runs.
 */
package com.dallelix.mekextras.common.recipe;

import com.dallelix.mekextras.common.registries.ExtraItems;

import mekanism.common.MekanismItems;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

public final class ExtraSupremeRecipes {

    /**
     * Item names under the mekanism_extras namespace; each must begin with "supreme_" and have an
     * "absolute_" twin, and each name is reused as a recipe registry name, so duplicates would
     * clash.
     */
    private static final String[] TARGETS = {
            "supreme_alloy_factory",
            "supreme_brushed_factory",
            "supreme_chemical_infuser",
            "supreme_chemical_oxidizer",
            "supreme_chemical_washer",
            "supreme_combining_factory",
            "supreme_compressing_factory",
            "supreme_crushing_factory",
            "supreme_crystallizer",
            "supreme_dissolution_chamber",
            "supreme_enriching_factory",
            "supreme_extractor_factory",
            "supreme_infusing_factory",
            "supreme_injecting_factory",
            "supreme_isotopic_centrifuge",
            "supreme_nucleosynthesizer_factory",
            "supreme_nutritional_liquifier",
            "supreme_organic_farm",
            "supreme_prc_factory",
            "supreme_purifying_factory",
            "supreme_recycler_factory",
            "supreme_rolling_factory",
            "supreme_sawing_factory",
            "supreme_separator_factory",
            "supreme_smelting_factory",
            "supreme_stamping_factory",
            "supreme_turning_factory"
    };

    private ExtraSupremeRecipes() {
    }

    public static void register(IForgeRegistry<IRecipe> registry) {
        // One ingredient instance is shared by every recipe registered here.
        NetheriteOrOsmiumIngredient ingot = new NetheriteOrOsmiumIngredient();
        for (String targetName : TARGETS) {
            // Each supreme machine is crafted from its absolute-tier counterpart
            String previousName = "absolute_" + targetName.substring("supreme_".length());
            Item target = ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism_extras", targetName));
            Item previous = ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism_extras", previousName));
            if (target == null || previous == null) {
                // A missing item stops registration at once instead of leaving a recipe with no
                // output or input.
                throw new IllegalStateException("Missing Supreme recipe item: " + targetName + " -> " + previousName);
            }
            // All recipes share the "supreme_dynamic" group, and the absolute-tier item sits in
            // the centre slot.
            IRecipe recipe = new ShapedOreRecipe(
                    new ResourceLocation("mekanism_extras", "supreme_dynamic"),
                    new ItemStack(target),
                    "ACA",
                    "IPI",
                    "ACA",
                    'A',
                    ExtraItems.THERMONUCLEAR_ALLOY,
                    'C',
                    ExtraItems.SUPREME_CONTROL_CIRCUIT,
                    'I',
                    ingot,
                    'P',
                    previous
            );
            // The recipe takes the target item's name as its registry name.
            recipe.setRegistryName(new ResourceLocation("mekanism_extras", targetName));
            registry.register(recipe);
        }
        // The two special-case recipes are registered after all the machine recipes.
        registerSupremeTierInstaller(registry, ingot);
        registerSupremeEnergyCube(registry, ingot);
    }

    private static void registerSupremeTierInstaller(IForgeRegistry<IRecipe> registry, NetheriteOrOsmiumIngredient ingot) {
        Item target = ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism_extras", "supreme_tier_installer"));
        if (target == null) {
            throw new IllegalStateException("Missing Supreme tier installer item");
        }
        // Same layout as the machines, but the centre is any item under the "plankWood" ore name
        // rather than a lower-tier item.
        IRecipe recipe = new ShapedOreRecipe(
                new ResourceLocation("mekanism_extras", "supreme_dynamic"),
                new ItemStack(target),
                "ACA",
                "IPI",
                "ACA",
                'A',
                ExtraItems.THERMONUCLEAR_ALLOY,
                'C',
                ExtraItems.SUPREME_CONTROL_CIRCUIT,
                'I',
                ingot,
                'P',
                "plankWood"
        );
        recipe.setRegistryName(new ResourceLocation("mekanism_extras", "supreme_tier_installer"));
        registry.register(recipe);
    }

    private static void registerSupremeEnergyCube(IForgeRegistry<IRecipe> registry, NetheriteOrOsmiumIngredient ingot) {
        Item target = ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism_extras", "supreme_energy_cube"));
        Item previous = ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism_extras", "absolute_energy_cube"));
        if (target == null || previous == null) {
            throw new IllegalStateException("Missing Supreme energy cube recipe items");
        }
        // Energy tablets replace the control circuits at the top and bottom centre slots.
        IRecipe recipe = new ShapedOreRecipe(
                new ResourceLocation("mekanism_extras", "supreme_dynamic"),
                new ItemStack(target),
                "AEA",
                "IPI",
                "AEA",
                'A',
                ExtraItems.THERMONUCLEAR_ALLOY,
                'E',
                MekanismItems.EnergyTablet,
                'I',
                ingot,
                'P',
                previous
        );
        recipe.setRegistryName(new ResourceLocation("mekanism_extras", "supreme_energy_cube"));
        registry.register(recipe);
    }
}
