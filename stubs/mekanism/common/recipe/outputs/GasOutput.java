// Stand-in for Mekanism: a recipe's gas output.
package mekanism.common.recipe.outputs;

import mekanism.api.gas.GasStack;

public class GasOutput {
    public GasStack output;

    public GasOutput(GasStack output) {
        this.output = output;
    }
}
