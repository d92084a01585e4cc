/*
 * Draws the Naquadah reactor recipe page in JEI: a red input gauge, a blue output gauge and a
 * progress arrow between them. setRecipe binds a wrapper's input and output fluids to these
 * gauges.
 */
package com.dallelix.mekextras.client.jei;

import com.dallelix.mekextras.common.registries.ExtraBlocks;

import mekanism.client.gui.element.gauge.GuiFluidGauge;
import mekanism.client.gui.element.progress.GuiProgress;
import mekanism.client.gui.element.progress.IProgressInfoHandler;
import mekanism.client.gui.element.progress.ProgressType;
import mekanism.client.jei.BaseRecipeCategory;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IGuiFluidStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.item.ItemStack;

public class NaquadahReactorRecipeCategory extends BaseRecipeCategory<NaquadahReactorRecipeWrapper>{
	public static final String UID = "mekanism_extras:naquadah_reactor";
	private GuiFluidGauge inputGauge;
	private GuiFluidGauge outputGauge;

	public NaquadahReactorRecipeCategory(IGuiHelper guiHelper) {
		// The reactor controller block is drawn as the category icon.
		super(guiHelper, UID, "gui.mekanism_extras.naquadah_reactor_recipe",
				guiHelper.createDrawableIngredient(new ItemStack(ExtraBlocks.NAQUADAH_REACTOR_CONTROLLER)), 24, 12, 130, 63, ProgressType.LARGE_RIGHT);
	}

	@Override
	protected void addGuiElements() {
        // Kept in fields because setRecipe passes these same gauges to initFluid when it places
        // the fluids.
        inputGauge = dummyFluidGauge(GuiFluidGauge.Type.STANDARD, GuiFluidGauge.GaugeColor.RED, 25, 13);
        outputGauge = dummyFluidGauge(GuiFluidGauge.Type.STANDARD, GuiFluidGauge.GaugeColor.BLUE, 133, 13);

        guiElements.add(inputGauge);
        guiElements.add(outputGauge);
        guiElements.add(new GuiProgress(new IProgressInfoHandler() {
			@Override
			public double getProgress() {
				// Progress is the timer's value over 20, so a value of 10 gives 0.5.
				return timer.getValue() / 20F;
			}

			public boolean isGuiInJei() {
				return true;
			}
		}, progressType, this, 62, 38));
	}

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, NaquadahReactorRecipeWrapper wrapper, IIngredients ingredients) {
		IGuiFluidStackGroup fluids = recipeLayout.getFluidStacks();
		// Slot 0 is the input on the left gauge and slot 1 the output on the right; the boolean
		// marks which slot is an input.
		initFluid(fluids, 0, true, inputGauge, wrapper.getInput());
        initFluid(fluids, 1, false, outputGauge, wrapper.getOutput());
	}

}
