// Stand-in for Forge 1.12.2: a read-only view of one tank of a fluid handler.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidTankProperties {
    FluidStack getContents();

    int getCapacity();
}
