// Stand-in for Mekanism: a tile's gas tanks per side.
package mekanism.common.capabilities.holder.gas;

import mekanism.api.gas.IExtendedGasTank;
import mekanism.common.capabilities.holder.IHolder;

public interface IGasTankHolder extends IHolder<IExtendedGasTank> {
}
