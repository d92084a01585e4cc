/*
 * Lets dissolution recipes that implement IExtraDissolutionGasRecipe set their own secondary gas
 * usage in the chemical dissolution chamber. The recipe's per-operation amount is written into the
 * shadowed baseTotalUsage and gasPerTickMeanMultiplier when a cached recipe is created and again
 * after recalculateInjectUsage runs. getRecipeGasUsagePerOperation reports the same amount.
 * Recipes of other types leave the chamber's own values unchanged.
 */
package com.dallelix.mekextras.mixin;

import com.dallelix.mekextras.common.recipe.IExtraDissolutionGasRecipe;

import mekanism.common.base.IUpgradeTile;
import mekanism.common.recipe.cache.CachedRecipe;
import mekanism.common.recipe.cache.SecondaryFuelUsage;
import mekanism.common.recipe.machines.DissolutionRecipe;
import mekanism.common.tile.machine.TileEntityChemicalDissolutionChamber;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TileEntityChemicalDissolutionChamber.class)
public abstract class MixinTileEntityChemicalDissolutionChamber {

    @Shadow private long baseTotalUsage;

    @Shadow private double gasPerTickMeanMultiplier;

    @Shadow
    public abstract DissolutionRecipe getRecipe();

    @Inject(method = "createNewCachedRecipe", at = @At("HEAD"))
    private void extras$applyRecipeGasUsage(DissolutionRecipe recipe, int cacheIndex, CallbackInfoReturnable<CachedRecipe<DissolutionRecipe>> callback) {
        // Runs at HEAD, so both fields are set before any of createNewCachedRecipe's own body
        // executes.
        extras$applyRecipeGasUsage(recipe);
    }

    @Inject(method = "recalculateInjectUsage", at = @At("TAIL"))
    private void extras$reapplyRecipeGasUsage(CallbackInfo callback) {
        // Runs at TAIL so the recipe's amount overrides whatever recalculateInjectUsage just
        // computed.
        extras$applyRecipeGasUsage(getRecipe());
    }

    @Inject(method = "getRecipeGasUsagePerOperation", at = @At("HEAD"), cancellable = true)
    private void extras$displayRecipeGasUsage(CallbackInfoReturnable<Integer> callback) {
        DissolutionRecipe recipe = getRecipe();
        if (recipe instanceof IExtraDissolutionGasRecipe) {
            IExtraDissolutionGasRecipe extra = (IExtraDissolutionGasRecipe) recipe;
            callback.setReturnValue(extra.getGasUsagePerOperation());
        }
    }

    private void extras$applyRecipeGasUsage(DissolutionRecipe recipe) {
        if (recipe instanceof IExtraDissolutionGasRecipe) {
            IExtraDissolutionGasRecipe extra = (IExtraDissolutionGasRecipe) recipe;
            // Clamped to at least 1 so the division below never divides by zero; e.g. 200 gas over
            // 100 ticks gives a multiplier of 2.0, and 0 ticks counts as 1.
            int ticks = Math.max(1, ((TileEntityChemicalDissolutionChamber) (Object) this).getTicksRequired());
            baseTotalUsage = SecondaryFuelUsage.fixedTotal((IUpgradeTile) this, extra.getGasUsagePerOperation());
            gasPerTickMeanMultiplier = (double) extra.getGasUsagePerOperation() / ticks;
        }
    }
}
