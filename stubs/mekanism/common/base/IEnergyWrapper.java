// Stand-in for Mekanism: a tile's energy as seen by other energy systems, per side (joules).
package mekanism.common.base;

import mekanism.api.energy.IStrictEnergyStorage;
import net.minecraft.util.EnumFacing;

public interface IEnergyWrapper extends IStrictEnergyStorage {
    /** Returns the energy taken. */
    double acceptEnergy(EnumFacing side, double amount, boolean simulate);

    /** Returns the energy given. */
    double pullEnergy(EnumFacing side, double amount, boolean simulate);

    boolean canReceiveEnergy(EnumFacing side);

    boolean canOutputEnergy(EnumFacing side);

    double getMaxOutput();
}
