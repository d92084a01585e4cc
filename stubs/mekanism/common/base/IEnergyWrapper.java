// Stand-in for Mekanism: a tile's energy as seen by other energy systems (joules).
package mekanism.common.base;

import mekanism.api.energy.IStrictEnergyStorage;

public interface IEnergyWrapper extends IStrictEnergyStorage {
}
