// Stand-in for Mekanism: the data shared by every part of one formed multiblock.
package mekanism.common.multiblock;

import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import mekanism.api.Coord4D;
import mekanism.api.TileNetworkList;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.api.heat.IHeatCapacitor;
import mekanism.generators.common.slot.ReactorInventorySlot;
import net.minecraft.util.EnumFacing;

public abstract class SynchronizedData<T extends SynchronizedData<T>> {
    /** The shell; internalLocations are the inner nodes. */
    public Set<Coord4D> locations = new HashSet<>();
    public Set<Coord4D> internalLocations = new HashSet<>();
    public int volLength, volHeight, volWidth, volume;
    public Coord4D minLocation, maxLocation, renderLocation;
    public String inventoryID;
    public boolean destroyed;
    private boolean formed;

    public final List<IExtendedGasTank> gasTanks = new ArrayList<>();
    public final List<IExtendedFluidTank> fluidTanks = new ArrayList<>();
    public final List<IEnergyContainer> energyContainers = new ArrayList<>();
    public final List<IHeatCapacitor> heatHandlers = new ArrayList<>();
    public final List<ReactorInventorySlot> inventorySlots = new ArrayList<>();

    public boolean isFormed() {
        return formed;
    }

    public void setFormed(boolean formed) {
        this.formed = formed;
    }

    public List<IEnergyContainer> getEnergyContainers(EnumFacing side) {
        return energyContainers;
    }

    public List<IExtendedFluidTank> getFluidTanks(EnumFacing side) {
        return fluidTanks;
    }

    public List<IHeatCapacitor> getHeatCapacitors(EnumFacing side) {
        return heatHandlers;
    }

    public TileNetworkList addStructureData(TileNetworkList data) {
        return data;
    }

    public void readStructureData(ByteBuf data) {
    }
}
