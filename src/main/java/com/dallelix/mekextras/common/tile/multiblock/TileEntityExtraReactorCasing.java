/*
 * Acts as a casing block of the reactor multiblock. Each server tick a casing that wins the
 * manager's claim for that tick runs a rebuild check every fifth game tick and ticks the shared
 * structure. Its getters read the shared structure and fall back to defaults or null when none is
 * attached. Network packets carry a presence flag followed by the structure's own data, and the
 * client creates a structure on demand to receive them. Security settings are stored in the
 * casing's NBT.
 */
package com.dallelix.mekextras.common.tile.multiblock;

import com.dallelix.mekextras.common.ExtraMultiblockManagers;
import com.dallelix.mekextras.common.content.reactor.ExtraReactorCache;
import com.dallelix.mekextras.common.content.reactor.ExtraReactorUpdateProtocol;
import com.dallelix.mekextras.common.content.reactor.SynchronizedExtraReactorData;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nonnull;

import mekanism.api.TileNetworkList;
import mekanism.common.capabilities.fluid.BasicFluidTank;
import mekanism.common.capabilities.tank.ValidatingGasTank;
import mekanism.common.multiblock.MultiblockManager;
import mekanism.common.security.ISecurityTile;
import mekanism.common.tile.component.TileComponentSecurity;
import mekanism.common.tile.multiblock.TileEntityMultiblock;
import mekanism.common.util.LangUtils;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class TileEntityExtraReactorCasing extends TileEntityMultiblock<SynchronizedExtraReactorData> implements ISecurityTile {

    /**
     * doUpdate runs only when game time is a multiple of this value.
     */
    private static final int STRUCTURE_VALIDATION_INTERVAL = 5;

    public final TileComponentSecurity securityComponent = new TileComponentSecurity(this);

    public TileEntityExtraReactorCasing() {
        super("NaquadahReactorCasing");
        this.initializeInventorySlots();
    }

    @Override
    public void onUpdateServer() {
        super.onUpdateServer();
        long gameTime = this.field_145850_b.func_82737_E();
        // For example, game time 10 gives 10 % 5 == 0 and allows an update check, while 11 gives
        // remainder 1 and skips it.
        boolean intervalTick = gameTime % STRUCTURE_VALIDATION_INTERVAL == 0L;

        // Only a casing whose claim succeeds ticks the structure; a casing that loses skips both
        // the rebuild check and the tick.
        if (this.tryClaimReactorServerTick()) {
            if (intervalTick) {
                this.doUpdate();
            }
            if (this.structure != null) {
                this.structure.tick(this.field_145850_b);
                // Cached data is copied after the tick so it reflects this tick's state.
                this.syncCachedDataFromStructure();
            }
        } else if (intervalTick && this.structure == null && this.cachedID == null && this instanceof TileEntityExtraReactorController) {
            this.doUpdate();
        }
    }

    private boolean tryClaimReactorServerTick() {
        if (this.structure != null) {
            return this.tryClaimStructureServerTick();
        }
        // Without a structure the claim is keyed by the cached ID, and with neither this returns
        // false.
        return this.cachedID != null && this.getManager().tryClaimServerTick(this.field_145850_b, this.cachedID, this.field_145850_b.func_82737_E());
    }

    @Override
    protected SynchronizedExtraReactorData getNewStructure() {
        return new SynchronizedExtraReactorData();
    }

    @Override
    public ExtraReactorCache getNewCache() {
        return new ExtraReactorCache();
    }

    @Override
    protected ExtraReactorUpdateProtocol getProtocol() {
        return new ExtraReactorUpdateProtocol(this);
    }

    public MultiblockManager<SynchronizedExtraReactorData> getManager() {
        return ExtraMultiblockManagers.reactorManager;
    }

    @Nonnull
    public String func_70005_c_() {
        return LangUtils.localize("tile.mekanism_extras.naquadah_reactor_casing.name");
    }

    public SynchronizedExtraReactorData getStructureData() {
        return this.structure;
    }

    public boolean isFormed() {
        // On the client the server's formed state is unavailable, so clientHasStructure received
        // from packets stands in for it.
        return this.structure != null && (this.isRemote() ? this.clientHasStructure : this.structure.isFormed());
    }

    public double getEnergy() {
        return this.structure == null ? 0.0 : this.structure.getEnergy();
    }

    public double getMaxEnergy() {
        return this.structure == null ? 0.0 : this.structure.getMaxEnergy();
    }

    public double getLastOutput() {
        return this.structure == null ? 0.0 : this.structure.getLastOutput();
    }

    public int getLaserCharges() {
        return this.structure == null ? 0 : this.structure.getLaserCharges();
    }

    public int getStoredFuel() {
        return this.structure == null ? 0 : this.structure.fuelTank.getStored();
    }

    public boolean isBurning() {
        return this.structure != null && this.structure.isBurning();
    }

    public boolean hasReadyHohlraum() {
        return this.structure != null && this.structure.hasReadyHohlraum();
    }

    public double getPlasmaTemperature() {
        return this.structure == null ? 0.0 : this.structure.getPlasmaTemperature();
    }

    public double getIgnitionTemperature() {
        return SynchronizedExtraReactorData.IGNITION_TEMPERATURE;
    }

    public int getMinInjectionRate(boolean active) {
        return this.structure == null ? 0 : this.structure.getMinInjectionRate(active);
    }

    public double getMaxPlasmaTemperature(boolean active) {
        return this.structure == null ? 0.0 : this.structure.getMaxPlasmaTemperature(active);
    }

    public double getMaxCasingTemperature(boolean active) {
        return this.structure == null ? 0.0 : this.structure.getMaxCasingTemperature(active);
    }

    public double getCasingTemperature() {
        return this.structure == null ? 0.0 : this.structure.getCaseTemperature();
    }

    public double getLastTransferLoss() {
        return this.structure == null ? 0.0 : this.structure.getLastTransferLoss();
    }

    public double getLastEnvironmentLoss() {
        return this.structure == null ? 0.0 : this.structure.getLastEnvironmentLoss();
    }

    public double getPassiveGeneration(boolean active, boolean current) {
        return this.structure == null ? 0.0 : this.structure.getPassiveGeneration(active, current);
    }

    public int getSteamPerTick(boolean current) {
        return this.structure == null ? 0 : this.structure.getSteamPerTick(current);
    }

    public double getLaserPerCharge() {
        return SynchronizedExtraReactorData.LASER_PER_CHARGE;
    }

    public int getMaxLaserCharges() {
        return 64;
    }

    public int getFuelCapacity() {
        return SynchronizedExtraReactorData.FUEL_CAPACITY;
    }

    public int getStoredWater() {
        return this.structure == null ? 0 : this.structure.waterTank.getFluidAmount();
    }

    public int getStoredSteam() {
        return this.structure == null ? 0 : this.structure.steamTank.getStored();
    }

    /**
     * The tank getters return null without a structure, so callers must check before use.
     */
    public BasicFluidTank getWaterTank() {
        return this.structure == null ? null : this.structure.waterTank;
    }

    public ValidatingGasTank getSteamTank() {
        return this.structure == null ? null : this.structure.steamTank;
    }

    public ValidatingGasTank getRichNaquadahTank() {
        return this.structure == null ? null : this.structure.richNaquadahTank;
    }

    public ValidatingGasTank getRichUraniumTank() {
        return this.structure == null ? null : this.structure.richUraniumTank;
    }

    public ValidatingGasTank getFuelTank() {
        return this.structure == null ? null : this.structure.fuelTank;
    }

    public int getInjectionRate() {
        // Without a structure this reports 2 rather than 0.
        return this.structure == null ? 2 : this.structure.injectionRate;
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        SynchronizedExtraReactorData reactor = this.structure;
        boolean hasReactorData = reactor != null;
        // The flag lets the client tell whether structure data follows, and handlePacketData reads
        // it in the same position.
        data.add(hasReactorData);
        if (hasReactorData) {
            reactor.addStructureData(data);
        }
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf dataStream) {
        super.handlePacketData(dataStream);
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            boolean hasReactorData = dataStream.readBoolean();
            if (hasReactorData) {
                // The client builds an empty structure the first time data arrives. Its formed
                // flag is set from clientHasStructure, read earlier by the parent, before the
                // fields are read in the order addStructureData wrote them.
                if (this.structure == null) {
                    this.structure = this.getNewStructure();
                }
                this.structure.setFormed(this.clientHasStructure);
                this.structure.readStructureData(dataStream);
            }
        }
    }

    @Override
    public TileComponentSecurity getSecurity() {
        return this.securityComponent;
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbtTags) {
        super.readCustomNBT(nbtTags);
        // Security settings share the casing's NBT and load after the parent's data.
        this.securityComponent.read(nbtTags);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbtTags) {
        super.writeCustomNBT(nbtTags);
        this.securityComponent.write(nbtTags);
    }
}
