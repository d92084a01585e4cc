/*
 * Checks what the mod's JEI plugin registers in a JEI runtime loaded once through
 * ModLauncher.jei(). That covers the naquadah reactor category's fluid layouts and catalysts,
 * every factory tier and tiered machine as a catalyst of its Mekanism recipe category, and the
 * config switch for recycler catalysts. It also covers ingredient info on the pump and membrane
 * upgrade and the hohlraum's subtype strings. Catalysts and info are compared as items, so stack
 * sizes and NBT do not count.
 */
package com.dallelix.mekextras.jei;

import static com.dallelix.mekextras.common.registries.ExtraBlocks.*;
import static java.util.stream.Collectors.toList;
import static mekanism.common.recipe.RecipeHandler.Recipe.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.client.jei.ExtraJEIPlugin;
import com.dallelix.mekextras.client.jei.NaquadahReactorRecipeCategory;
import com.dallelix.mekextras.common.item.ItemNaquadahHohlraum;
import com.dallelix.mekextras.common.registries.ExtraFluids;
import com.dallelix.mekextras.common.registries.ExtraItems;
import com.dallelix.mekextras.common.tier.ExtraFactoryTier;
import java.util.*;
import mekanism.api.gas.GasStack;
import mekanism.common.base.IFactory.RecipeType;
import mekanism.common.config.MekanismConfig;
import mekanism.common.recipe.RecipeHandler.Recipe;
import mezz.jei.JeiRuntime;
import mezz.jei.api.recipe.VanillaRecipeCategoryUid;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.launch.ModLauncher;
import org.junit.jupiter.api.Test;

class JeiPluginTest {
    static final JeiRuntime JEI = ModLauncher.jei();

    static List<Item> catalysts(JeiRuntime jei, String uid) {
        // A category with no catalysts gives an empty list instead of null.
        return jei.catalysts.getOrDefault(uid, List.of()).stream().map(s -> ((ItemStack) s).func_77973_b()).collect(toList());
    }

    static List<Item> items(Block... blocks) {
        return Arrays.stream(blocks).map(Item::func_150898_a).collect(toList());
    }

    static String text(Map<Integer, FluidStack> fluids) {
        StringBuilder out = new StringBuilder();
        // Each fluid is written as slot, fluid name and amount, ended by a semicolon; slot 0 with
        // 10 of water gives "0 water 10;".
        fluids.forEach((slot, f) -> out.append(slot).append(' ').append(f.getFluid().getName()).append(' ').append(f.amount).append(';'));
        return out.toString();
    }

    @Test
    void reactorCategoryShowsItsTwoStepsWithControllerAndPortAsCatalysts() {
        assertInstanceOf(NaquadahReactorRecipeCategory.class, JEI.categories.get(NaquadahReactorRecipeCategory.UID));
        List<String> shown = new ArrayList<>();
        for (JeiRuntime.Layout layout : JEI.show(NaquadahReactorRecipeCategory.UID)) {
            // Every layout has one input slot, 0, holding fluid 0, and its one output is fluid 1.
            assertEquals(Set.of(0), layout.inputSlots);
            assertEquals(List.of(layout.fluids.get(0)), layout.inputs);
            assertEquals(List.of(layout.fluids.get(1)), layout.outputs);
            shown.add(text(layout.fluids));
        }
        String solution = "mekanism_extras.polonium_containing_solution";
        // The first step turns 10 water into 10 solution, and the second turns 10 solution into 1
        // polonium_208.
        assertEquals(List.of("0 water 10;1 " + solution + " 10;", "0 " + solution + " 10;1 mekanism_extras.polonium_208 1;"), shown);
        // The controller and the port, in that order, are the only catalysts.
        assertEquals(items(NAQUADAH_REACTOR_CONTROLLER, NAQUADAH_REACTOR_PORT), catalysts(JEI, NaquadahReactorRecipeCategory.UID));
    }

    @Test
    void everyFactoryTierAndTieredMachineIsACatalystOfItsCategory() {
        for (RecipeType type : RecipeType.values()) {
            // The recipe is the one whose name equals the recipe type's block name, ignoring case;
            // get() throws when none does.
            Recipe<?, ?, ?> recipe = Recipe.values().stream().filter(r -> r.getRecipeName().equalsIgnoreCase(type.getType().getBlockName())).findFirst().get();
            List<Item> factories = Arrays.stream(ExtraFactoryTier.values()).map(t -> Item.func_150898_a(getFactoryBlock(type, t))).collect(toList());
            // Recycler factories wait for the config option, which is off
            assertEquals(type == RecipeType.RECYCLER ? List.of() : factories, catalysts(JEI, recipe.getJEICategory()), type.name());
            // Smelting factories also appear as catalysts in JEI's own smelting category.
            if (type == RecipeType.SMELTING) assertEquals(factories, catalysts(JEI, VanillaRecipeCategoryUid.SMELTING));
        }
        Map<Recipe<?, ?, ?>, Block[]> machines = Map.of(CHEMICAL_CRYSTALLIZER, CRYSTALLIZERS, CHEMICAL_DISSOLUTION_CHAMBER, DISSOLUTION_CHAMBERS,
                CHEMICAL_OXIDIZER, CHEMICAL_OXIDIZERS, NUTRITIONAL_LIQUIFIER, NUTRITIONAL_LIQUIFIERS, ORGANIC_FARM, ORGANIC_FARMS,
                CHEMICAL_WASHER, CHEMICAL_WASHERS, CHEMICAL_INFUSER, CHEMICAL_INFUSERS, ISOTOPIC_CENTRIFUGE, ISOTOPIC_CENTRIFUGES);
        // Each tiered machine array is listed in full, in array order, as the catalysts of its
        // recipe's category.
        machines.forEach((recipe, blocks) -> assertEquals(items(blocks), catalysts(JEI, recipe.getJEICategory())));
    }

    @Test
    void recyclerFactoriesAreCatalystsOnlyWhenTheConfigAllowsIt() {
        MekanismConfig.BoolOption option = MekanismConfig.current().mekce.EnableRecyclerRecipeInJei;
        // The option is on only for a fresh plugin load and is turned back off in finally, so it
        // is off for whatever runs afterwards.
        option.set(true);
        try {
            // With the option on, all four factory tiers of the recycler become catalysts.
            assertEquals(4, catalysts(JeiRuntime.load(new ExtraJEIPlugin()), RECYCLER.getJEICategory()).size());
        } finally {
            option.set(false);
        }
        assertEquals(List.of(), catalysts(JeiRuntime.load(new ExtraJEIPlugin()), RECYCLER.getJEICategory()));
    }

    @Test
    void pumpAndUpgradeCarryTheMembraneInfoAndHohlraumSubtypesNameTheirGas() {
        Map<Item, List<String>> info = new HashMap<>();
        // Keys are reduced to items, so two stacks of one item would overwrite each other.
        JEI.ingredientInfo.forEach((stack, keys) -> info.put(((ItemStack) stack).func_77973_b(), keys));
        List<String> key = List.of("description.mekanism_extras.ionic_membrane_processing");
        // Exactly two items carry info, and both use the same ionic membrane description key.
        assertEquals(Map.of(Item.func_150898_a(ADVANCED_ELECTRIC_PUMP), key, ExtraItems.IONIC_MEMBRANE_UPGRADE, key), info);

        ItemStack hohlraum = new ItemStack(ExtraItems.NAQUADAH_HOHLRAUM);
        assertEquals("empty", JEI.subtypeInterpreters.get(ExtraItems.NAQUADAH_HOHLRAUM).apply(hohlraum));
        ((ItemNaquadahHohlraum) ExtraItems.NAQUADAH_HOHLRAUM).setStoredGas(hohlraum, new GasStack(ExtraFluids.NAQUADAH_URANIUM_FUEL, 60));
        // A filled hohlraum's subtype is the gas name, a colon and the amount, 60 here; an empty
        // one reads "empty".
        assertEquals("mekanism_extras.naquadah_uranium_fuel:60", JEI.subtypeInterpreters.get(ExtraItems.NAQUADAH_HOHLRAUM).apply(hohlraum));
    }
}
