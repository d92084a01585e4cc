// Stand-in for Mekanism: Forge energy (FE = RF) view of a tile side.
package mekanism.common.integration.forgeenergy;

import mekanism.common.base.IEnergyWrapper;
import mekanism.common.integration.redstoneflux.RFIntegration;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.energy.IEnergyStorage;

public class ForgeEnergyIntegration implements IEnergyStorage {
    private final IEnergyWrapper tile;
    private final EnumFacing side;

    public ForgeEnergyIntegration(IEnergyWrapper tile, EnumFacing side) {
        this.tile = tile;
        this.side = side;
    }

    public int receiveEnergy(int maxReceive, boolean simulate) {
        return RFIntegration.toRF(tile.acceptEnergy(side, RFIntegration.fromRF(maxReceive), simulate));
    }

    public int extractEnergy(int maxExtract, boolean simulate) {
        return RFIntegration.toRF(tile.pullEnergy(side, RFIntegration.fromRF(maxExtract), simulate));
    }

    public int getEnergyStored() {
        return RFIntegration.toRF(tile.getEnergy());
    }

    public int getMaxEnergyStored() {
        return RFIntegration.toRF(tile.getMaxEnergy());
    }

    public boolean canExtract() {
        return tile.canOutputEnergy(side);
    }

    public boolean canReceive() {
        return tile.canReceiveEnergy(side);
    }
}
