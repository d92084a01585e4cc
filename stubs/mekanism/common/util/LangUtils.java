// Stand-in for Mekanism: translation helpers (through I18n: the project's lang file, else the key).
package mekanism.common.util;

import mekanism.api.gas.GasStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fluids.FluidStack;

public class LangUtils {
    public static String localize(String key) {
        return I18n.func_74838_a(key);
    }

    public static String transOutputInput(boolean output) {
        return localize(output ? "gui.output" : "gui.input");
    }

    public static String transYesNo(boolean yes) {
        return localize(yes ? "tooltip.yes" : "tooltip.no");
    }

    public static String localizeGasStack(GasStack stack) {
        return stack.getGas().getLocalizedName();
    }

    public static String localizeFluidStack(FluidStack stack) {
        return localize(stack.getFluid().getUnlocalizedName());
    }
}
