// Stand-in for Mekanism: a tile's heat capacitors per side.
package mekanism.common.capabilities.holder.heat;

import mekanism.api.heat.IHeatCapacitor;
import mekanism.common.capabilities.holder.IHolder;

public interface IHeatCapacitorHolder extends IHolder<IHeatCapacitor> {
}
