// Stand-in for Mekanism: a fluid tank kept on the item (data[0] is the stack for items).
package mekanism.common.base;

import net.minecraftforge.fluids.FluidStack;

public interface ISustainedTank {
    void setFluidStack(FluidStack fluidStack, Object... data);

    FluidStack getFluidStack(Object... data);

    boolean hasTank(Object... data);
}
