// Stand-in for Mekanism: the chemical dissolution chamber; it holds its recipe, ticks and gas usage and does not process.
package mekanism.common.tile.machine;

import java.util.HashMap;
import java.util.Map;
import mekanism.common.Upgrade;
import mekanism.common.base.IUpgradeTile;
import mekanism.common.recipe.cache.CachedRecipe;
import mekanism.common.recipe.machines.DissolutionRecipe;
import mekanism.common.tile.prefab.TileEntityBasicBlock;

public class TileEntityChemicalDissolutionChamber extends TileEntityBasicBlock implements IUpgradeTile {
    private long baseTotalUsage;
    private double gasPerTickMeanMultiplier;
    public DissolutionRecipe recipe;
    public int ticksRequired = 100;
    private final Map<Upgrade, Integer> upgrades = new HashMap<>();

    @Override
    public Map<Upgrade, Integer> getUpgrades() {
        return upgrades;
    }

    public DissolutionRecipe getRecipe() {
        return recipe;
    }

    public int getTicksRequired() {
        return ticksRequired;
    }

    /**
     * Ignores both arguments and returns an empty cache in this stub, where Mekanism builds one
     * wired to the chamber's input and output handlers.
     */
    public CachedRecipe<DissolutionRecipe> createNewCachedRecipe(DissolutionRecipe recipe, int cacheIndex) {
        return new CachedRecipe<>();
    }

    /** One gas unit per tick. */
    public void recalculateInjectUsage() {
        baseTotalUsage = getTicksRequired();
        gasPerTickMeanMultiplier = 1;
    }

    public int getRecipeGasUsagePerOperation() {
        return (int) baseTotalUsage;
    }

    public long getBaseTotalUsage() {
        return baseTotalUsage;
    }

    public double getGasPerTickMeanMultiplier() {
        return gasPerTickMeanMultiplier;
    }
}
