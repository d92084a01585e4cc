// Stand-in for Mekanism: a chemical dissolution chamber recipe (item in, gas out).
package mekanism.common.recipe.machines;

import mekanism.api.gas.GasStack;
import mekanism.common.recipe.outputs.GasOutput;
import net.minecraft.item.ItemStack;

public class DissolutionRecipe {
    private final ItemStack input;
    private final GasOutput output;

    public DissolutionRecipe(ItemStack input, GasStack output) {
        this.input = input;
        this.output = new GasOutput(output);
    }

    public ItemStack getItemInput() {
        return input;
    }

    public GasOutput getOutput() {
        return output;
    }

    public DissolutionRecipe copy() {
        return new DissolutionRecipe(input.func_77946_l(), output.output.copy());
    }
}
