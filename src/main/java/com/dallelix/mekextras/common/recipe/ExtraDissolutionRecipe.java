/*
 * Dissolution recipe that also names the one gas it needs and how much of it each operation uses.
 * test accepts an item stack that contains the recipe's item input alongside a gas of exactly that
 * type, whatever the amount. copy duplicates the item and output stacks and keeps the gas and
 * usage.
 */
package com.dallelix.mekextras.common.recipe;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;
import mekanism.common.recipe.inputs.MachineInput;
import mekanism.common.recipe.machines.DissolutionRecipe;

import net.minecraft.item.ItemStack;

public class ExtraDissolutionRecipe extends DissolutionRecipe implements IExtraDissolutionGasRecipe {

    private final Gas requiredGas;
    private final int gasUsagePerOperation;

    public ExtraDissolutionRecipe(ItemStack input, Gas requiredGas, GasStack output) {
        // Usage defaults to one unit of gas per operation.
        this(input, requiredGas, 1, output);
    }

    public ExtraDissolutionRecipe(ItemStack input, Gas requiredGas, int gasUsagePerOperation, GasStack output) {
        super(input, output);
        this.requiredGas = requiredGas;
        // A zero or negative usage is raised to 1, so -5 becomes 1.
        this.gasUsagePerOperation = Math.max(1, gasUsagePerOperation);
    }

    public GasStack getGasInput() {
        return new GasStack(requiredGas, gasUsagePerOperation);
    }

    @Override
    public int getGasUsagePerOperation() {
        return gasUsagePerOperation;
    }

    public boolean test(ItemStack itemInput, GasStack gasInput) {
        // Only the gas type is compared here; the amount is not checked.
        return MachineInput.inputContains(itemInput, getItemInput()) && gasInput != null && gasInput.getGas() == requiredGas;
    }

    @Override
    public ExtraDissolutionRecipe copy() {
        return new ExtraDissolutionRecipe(getItemInput().func_77946_l(), requiredGas, gasUsagePerOperation, getOutput().output.copy());
    }
}
