// Stand-in for Mekanism: a tile's energy containers per side.
package mekanism.common.capabilities.holder.energy;

import mekanism.api.energy.IEnergyContainer;
import mekanism.common.capabilities.holder.IHolder;

public interface IEnergyContainerHolder extends IHolder<IEnergyContainer> {
}
