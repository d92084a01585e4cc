// Stand-in for Mekanism: moves energy in whole external units (e.g. RF) at a joules-per-unit factor.
package mekanism.common.base;

import net.minecraft.util.EnumFacing;

public interface IWholeEnergyTransfer {
    long transferEnergyUnits(EnumFacing side, long maximum, double factor, boolean input, boolean simulate);
}
