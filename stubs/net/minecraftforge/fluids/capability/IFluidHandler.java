// Stand-in for Forge 1.12.2: the fluid handler capability interface (amounts in mB).
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

/**
 * Forge's interface also has getTankProperties and drain by FluidStack.
 */
public interface IFluidHandler {

    int fill(FluidStack resource, boolean doFill);

    FluidStack drain(int maxDrain, boolean doDrain);
}
