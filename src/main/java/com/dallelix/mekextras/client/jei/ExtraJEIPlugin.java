/*
 * Lists the mod's machines, factories and Naquadah reactor in JEI and ties each one to the recipes
 * it shows. A static block first builds a map from each Mekanism machine type to the recipe whose
 * name equals that type's block name. registerItemSubtypes makes filled hohlraums distinct
 * entries, and registerCategories adds the reactor category. register then adds factory and
 * extra-machine blocks as catalysts, adds two info pages, and adds the reactor recipes and
 * catalysts under that category's UID, so the recipes and catalysts depend on that category.
 */
package com.dallelix.mekextras.client.jei;

import com.dallelix.mekextras.common.block.BlockExtraMoreMachine;
import com.dallelix.mekextras.common.item.ItemNaquadahHohlraum;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.registries.ExtraItems;
import com.dallelix.mekextras.common.tier.ExtraFactoryTier;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import mekanism.api.gas.GasStack;
import mekanism.common.base.IFactory;
import mekanism.common.block.states.BlockStateMachine;
import mekanism.common.config.MekanismConfig;
import mekanism.common.recipe.RecipeHandler;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.VanillaRecipeCategoryUid;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

@JEIPlugin
public class ExtraJEIPlugin implements IModPlugin{
	/**
	 * Filled once when the class loads and only read afterwards; factory recipe types reach their
	 * Mekanism recipe through this map.
	 */
	private static final Map<BlockStateMachine.MachineType, RecipeHandler.Recipe<?, ?, ?>> MACHINE_RECIPES = new EnumMap<>(BlockStateMachine.MachineType.class);

	static {
		// Each recipe's lowercased name is checked against every machine type's block name,
		// ignoring case; a recipe named "Foo" matches a type whose block name is "foo".
		for (RecipeHandler.Recipe<?, ?, ?> recipe : RecipeHandler.Recipe.values()) {
			String name = recipe.getRecipeName().toLowerCase(Locale.ROOT);

			for (BlockStateMachine.MachineType type : BlockStateMachine.MachineType.values()) {
				if (type.getBlockName().equalsIgnoreCase(name)) {
					// putIfAbsent keeps the first recipe found for a type, and break stops at the
					// first matching type, so a recipe maps to at most one type.
					MACHINE_RECIPES.putIfAbsent(type, recipe);
					break;
				}
			}
		}
	}
	
	@Override
	public void registerItemSubtypes(ISubtypeRegistry subtypeRegistry) {
		// The returned string sets the subtype, so hohlraums holding different gases or amounts
		// show as separate entries; a gas named "g" at 100 gives "g:100". A stack with no gas, or
		// holding some other item, gives "empty", so all of these merge into one entry.
		subtypeRegistry.registerSubtypeInterpreter(ExtraItems.NAQUADAH_HOHLRAUM, (stack) -> {
			Item item = stack.func_77973_b();
			if (item instanceof ItemNaquadahHohlraum) {
				ItemNaquadahHohlraum hohlraum = (ItemNaquadahHohlraum) item;
				GasStack gas = hohlraum.getContainedGas(stack);
				return gas == null ? "empty" : gas.getGas().getName() + ":" + gas.amount;
			}
			return "empty";
		});
	}
	

	@Override
	public void registerCategories(IRecipeCategoryRegistration recipeCategoryRegistration) {
		IGuiHelper guiHelper = recipeCategoryRegistration.getJeiHelpers().getGuiHelper();
		
		recipeCategoryRegistration.addRecipeCategories(
				new NaquadahReactorRecipeCategory(guiHelper)
				);
	}
	
	@Override
	public void register(IModRegistry registry) {
		// Factories first, then each extra-machine block array is paired with the Mekanism recipe
		// whose JEI category it should list as a catalyst.
		this.registerFactories(registry);
		this.registerMoreMachine(registry, RecipeHandler.Recipe.CHEMICAL_CRYSTALLIZER, ExtraBlocks.CRYSTALLIZERS);
		this.registerMoreMachine(registry, RecipeHandler.Recipe.CHEMICAL_DISSOLUTION_CHAMBER, ExtraBlocks.DISSOLUTION_CHAMBERS);
		this.registerMoreMachine(registry, RecipeHandler.Recipe.CHEMICAL_OXIDIZER, ExtraBlocks.CHEMICAL_OXIDIZERS);
		this.registerMoreMachine(registry, RecipeHandler.Recipe.NUTRITIONAL_LIQUIFIER, ExtraBlocks.NUTRITIONAL_LIQUIFIERS);
		this.registerMoreMachine(registry, RecipeHandler.Recipe.ORGANIC_FARM, ExtraBlocks.ORGANIC_FARMS);
		this.registerMoreMachine(registry, RecipeHandler.Recipe.CHEMICAL_WASHER, ExtraBlocks.CHEMICAL_WASHERS);
		this.registerMoreMachine(registry, RecipeHandler.Recipe.CHEMICAL_INFUSER, ExtraBlocks.CHEMICAL_INFUSERS);
		this.registerMoreMachine(registry, RecipeHandler.Recipe.ISOTOPIC_CENTRIFUGE, ExtraBlocks.ISOTOPIC_CENTRIFUGES);
		
		// Both items share one description key, so they show the same info page.
		registry.addIngredientInfo(new ItemStack(ExtraBlocks.ADVANCED_ELECTRIC_PUMP), VanillaTypes.ITEM, "description.mekanism_extras.ionic_membrane_processing");
		registry.addIngredientInfo(new ItemStack(ExtraItems.IONIC_MEMBRANE_UPGRADE), VanillaTypes.ITEM,
				"description.mekanism_extras.ionic_membrane_processing");
		// Uses the UID of the category added in registerCategories, which is also the UID the two
		// reactor blocks below are catalysts for.
		registry.addRecipes(NaquadahReactorRecipeWrapper.createRecipes(), 
				NaquadahReactorRecipeCategory.UID);
		registry.addRecipeCatalyst(new ItemStack(ExtraBlocks.NAQUADAH_REACTOR_CONTROLLER), NaquadahReactorRecipeCategory.UID);
		registry.addRecipeCatalyst(new ItemStack(ExtraBlocks.NAQUADAH_REACTOR_PORT), NaquadahReactorRecipeCategory.UID);
	}
	
	/**
	 * Factory recipe types whose machine type has no entry in MACHINE_RECIPES are skipped. The
	 * recycler is also skipped when the config option for it is off.
	 */
	private void registerFactories(IModRegistry registry) {
		for (IFactory.RecipeType recipeType : IFactory.RecipeType.values()) {
			RecipeHandler.Recipe<?, ?, ?> recipe = MACHINE_RECIPES.get(recipeType.getType());
			if (recipe != null) {
				if (recipe == RecipeHandler.Recipe.RECYCLER && !MekanismConfig.current().mekce.EnableRecyclerRecipeInJei.val()) {
					continue;
				}

				String category = recipe.getJEICategory();

				for (ExtraFactoryTier tier : ExtraFactoryTier.values()) {
					// A null result means this type and tier pair has no block, and it is skipped.
					Block factory = ExtraBlocks.getFactoryBlock(recipeType, tier);
					if (factory != null) {
						ItemStack stack = new ItemStack(factory);
						registry.addRecipeCatalyst(stack, category);

						// Smelting factories also appear as catalysts on the vanilla furnace
						// category, not only on the Mekanism one.
						if (recipeType == IFactory.RecipeType.SMELTING) {
							registry.addRecipeCatalyst(stack, VanillaRecipeCategoryUid.SMELTING);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns without registering anything if either argument is null.
	 */
	private void registerMoreMachine(IModRegistry registry, RecipeHandler.Recipe<?, ?, ?> recipe, Block[] blocks) {
		if (recipe == null || blocks == null) return; 
		
		String category = recipe.getJEICategory();
		
		for (Block block : blocks) {
			// The instanceof check skips null entries and any block that is not a
			// BlockExtraMoreMachine.
			if (block instanceof BlockExtraMoreMachine) {
				registry.addRecipeCatalyst(new ItemStack(block), category);
			}
		}
	}

}
