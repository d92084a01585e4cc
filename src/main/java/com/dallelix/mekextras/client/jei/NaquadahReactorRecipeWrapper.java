/*
 * Holds one input and one output fluid stack for the Naquadah reactor and builds the two fixed
 * recipes JEI shows. The first turns water into a polonium-containing solution, 10 to 10. The
 * second turns 10 of that solution into 1 of Polonium 208.
 */
package com.dallelix.mekextras.client.jei;

import com.dallelix.mekextras.common.registries.ExtraFluidBlocks;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class NaquadahReactorRecipeWrapper implements IRecipeWrapper{
	
	private final FluidStack input;
	private final FluidStack output;
	
	private NaquadahReactorRecipeWrapper(FluidStack input, FluidStack output) {
		// Copying here and in both getters means no caller can change the stored stacks; a null
		// argument throws here.
		this.input = input.copy();
		this.output = output.copy();
	}
	
	public static List<NaquadahReactorRecipeWrapper> createRecipes(){
		FluidStack inputWater = new FluidStack(FluidRegistry.WATER, 10);
		FluidStack outputSolution = new FluidStack(ExtraFluidBlocks.POLONIUM_CONTAINING_SOLUTION, 10);
		// A separate stack from outputSolution, so each wrapper gets its own instance.
		FluidStack inputSolution = new FluidStack(ExtraFluidBlocks.POLONIUM_CONTAINING_SOLUTION, 10);
		FluidStack outputPolonium = new FluidStack(ExtraFluidBlocks.POLONIUM208, 1);
		
		return Arrays.asList(new NaquadahReactorRecipeWrapper(inputWater, outputSolution),
				new NaquadahReactorRecipeWrapper(inputSolution, outputPolonium));
	}

	@Override
	public void getIngredients(@Nonnull IIngredients ingredients) {
		// JEI reads these for recipe lookup, and the category reads the getters to fill its
		// gauges.
		ingredients.setInput(VanillaTypes.FLUID, input);
        ingredients.setOutput(VanillaTypes.FLUID, output);
	}
	
	public FluidStack getInput() {
		return input.copy();
	}
	
	public FluidStack getOutput() {
		return output.copy();
	}

}
