// Stand-in for Mekanism: a tile's fluid tanks per side.
package mekanism.common.capabilities.holder.fluid;

import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.common.capabilities.holder.IHolder;

public interface IFluidTankHolder extends IHolder<IExtendedFluidTank> {
}
