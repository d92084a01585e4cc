// Stand-in for Mekanism: a tile that takes laser energy.
package mekanism.api.lasers;

import net.minecraft.util.EnumFacing;

public interface ILaserReceptor {
    void receiveLaserEnergy(double energy, EnumFacing side);

    boolean canLasersDig();
}
