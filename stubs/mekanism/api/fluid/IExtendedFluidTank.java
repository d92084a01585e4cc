// Stand-in for Mekanism: a fluid tank with rate- and validator-checked insert/extract.
package mekanism.api.fluid;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import net.minecraftforge.fluids.FluidStack;

public interface IExtendedFluidTank {
    FluidStack getFluid();

    void setFluid(FluidStack stack);

    int getCapacity();

    default int getFluidAmount() {
        return getFluid() == null ? 0 : getFluid().amount;
    }

    /** Returns what did not fit (null when all went in). */
    FluidStack insert(FluidStack stack, Action action, AutomationType type);

    /** Returns what was taken (null when nothing). */
    FluidStack extract(int amount, Action action, AutomationType type);
}
