// Stand-in for Mekanism: a multiblock part; runs the update protocol and holds the shared structure and its cache id.
package mekanism.common.tile.multiblock;

import io.netty.buffer.ByteBuf;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;
import mekanism.api.IContentsListener;
import mekanism.api.TileNetworkList;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.api.heat.IHeatCapacitor;
import mekanism.common.base.IComparatorSupport;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.capabilities.holder.IHolder;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.fluid.IFluidTankHolder;
import mekanism.common.capabilities.holder.gas.IGasTankHolder;
import mekanism.common.capabilities.holder.heat.IHeatCapacitorHolder;
import mekanism.common.multiblock.IMultiblock;
import mekanism.common.multiblock.MultiblockCache;
import mekanism.common.multiblock.MultiblockManager;
import mekanism.common.multiblock.SynchronizedData;
import mekanism.common.multiblock.UpdateProtocol;
import mekanism.common.tile.prefab.TileEntityBasicBlock;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;

public abstract class TileEntityMultiblock<T extends SynchronizedData<T>> extends TileEntityBasicBlock implements IMultiblock<T> {
    public T structure;
    public String cachedID;
    public boolean clientHasStructure;
    private IEnergyContainerHolder energyHolder;
    private IGasTankHolder gasHolder;
    private IFluidTankHolder fluidHolder;
    private IHeatCapacitorHolder heatHolder;
    private int comparatorLevel = -1;
    private boolean checkedOnce;

    /**
     * The name is ignored in this stub; Mekanism's multiblock passes it on to its base tile.
     */
    public TileEntityMultiblock(String name) {
        initializeContainerHolders();
    }

    protected abstract T getNewStructure();

    public abstract MultiblockCache<T> getNewCache();

    protected abstract UpdateProtocol<T> getProtocol();

    public abstract MultiblockManager<T> getManager();

    /**
     * Runs the protocol on every call in this stub; Mekanism's multiblock skips it when the
     * structure has already been updated this tick.
     */
    @Override
    public void doUpdate() {
        if (field_145850_b != null && !isRemote()) {
            getProtocol().doUpdate();
        }
    }

    @Override
    public void onAdded() {
        super.onAdded();
        doUpdate();
    }

    @Override
    public void onNeighborChange(Block block) {
        super.onNeighborChange(block);
        doUpdate();
    }

    /** A part loaded with a cache id looks for its structure on its first server tick. */
    @Override
    public void onUpdateServer() {
        super.onUpdateServer();
        if (!checkedOnce) {
            checkedOnce = true;
            if (structure == null && cachedID != null) {
                doUpdate();
            }
        }
    }

    /** True for the first part of the structure asking at this game time. */
    public boolean tryClaimStructureServerTick() {
        return structure != null && getManager().tryClaimServerTick(field_145850_b, structure.inventoryID, field_145850_b.func_82737_E());
    }

    public void syncCachedDataFromStructure() {
        if (structure != null && structure.inventoryID != null) {
            getManager().inventories.computeIfAbsent(structure.inventoryID, id -> getNewCache()).sync(structure);
        }
    }

    public void reportCacheFormationFailure(String reason) {
    }

    public void initializeInventorySlots() {
    }

    public void initializeContainerHolders() {
        energyHolder = getInitialEnergyContainers(null);
        gasHolder = getInitialGasTanks(null);
        fluidHolder = getInitialFluidTanks(null);
        heatHolder = getInitialHeatCapacitors(null);
    }

    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        return null;
    }

    protected IGasTankHolder getInitialGasTanks(IContentsListener listener) {
        return null;
    }

    protected IFluidTankHolder getInitialFluidTanks(IContentsListener listener) {
        return null;
    }

    protected IHeatCapacitorHolder getInitialHeatCapacitors(IContentsListener listener) {
        return null;
    }

    private static <C> List<C> get(IHolder<C> holder, EnumFacing side) {
        return holder == null ? Collections.emptyList() : holder.get(side);
    }

    public List<IExtendedGasTank> getGasTanks(EnumFacing side) {
        return get(gasHolder, side);
    }

    public List<IExtendedFluidTank> getFluidTanks(EnumFacing side) {
        return get(fluidHolder, side);
    }

    public List<IHeatCapacitor> getHeatCapacitors(EnumFacing side) {
        return get(heatHolder, side);
    }

    public int[] getSlotsForFace(EnumFacing side) {
        return structure == null ? new int[0] : IntStream.range(0, structure.inventorySlots.size()).toArray();
    }

    public boolean isCapabilityDisabled(Capability<?> capability, EnumFacing side) {
        return false;
    }

    /** A part with energy containers that is itself an energy storage offers it. */
    private boolean offersEnergy(Capability<?> capability, EnumFacing side) {
        return capability == Capabilities.ENERGY_STORAGE_CAPABILITY && energyHolder != null && this instanceof IStrictEnergyStorage
                && !isCapabilityDisabled(capability, side);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing side) {
        return offersEnergy(capability, side) || super.hasCapability(capability, side);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <C> C getCapability(Capability<C> capability, EnumFacing side) {
        return offersEnergy(capability, side) ? (C) this : super.getCapability(capability, side);
    }

    public void markNoUpdateSync() {
        func_70296_d();
    }

    public void clearCapabilityCache() {
    }

    public void simulate() {
    }

    public void updateComparatorOutputLevelSync() {
        func_70296_d();
    }

    /** Updates the comparator output when the level this part reports has changed. */
    public void updateSharedComparatorSignal() {
        if (this instanceof IComparatorSupport) {
            int level = ((IComparatorSupport) this).getCurrentRedstoneLevel();
            if (level != comparatorLevel) {
                comparatorLevel = level;
                updateComparatorOutputLevelSync();
            }
        }
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        cachedID = nbt.func_74764_b("cachedID") ? nbt.func_74779_i("cachedID") : null;
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        if (cachedID != null) {
            nbt.func_74778_a("cachedID", cachedID);
        }
    }

    /**
     * Sends only whether a structure exists; Mekanism's multiblock also sends the structure's
     * dimensions and render data.
     */
    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        data.add(structure != null);
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf data) {
        super.handlePacketData(data);
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            clientHasStructure = data.readBoolean();
            structure = !clientHasStructure ? null : structure == null ? getNewStructure() : structure;
        }
    }
}
