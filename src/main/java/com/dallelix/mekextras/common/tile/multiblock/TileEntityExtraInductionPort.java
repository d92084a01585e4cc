/*
 * Makes this block an energy input or output face of the induction multiblock, with the boolean
 * mode choosing the role for the whole port. Calls from Mekanism strict storage, Redstone Flux,
 * IC2, Tesla and Forge Energy are all checked against sideIsConsumer or sideIsOutput, and allowed
 * calls then reach the shared structure. In output mode with a formed structure, each server tick
 * pushes stored energy into neighbouring strict storages and then refreshes the comparator signal.
 * Mode is saved in NBT, sent to clients after the parent's network data, and flipped by
 * sneak-right-click. IC2 registration happens on add or on a later update, and is undone on chunk
 * unload or invalidation.
 */
package com.dallelix.mekextras.common.tile.multiblock;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergyConductor;
import ic2.api.energy.tile.IEnergyEmitter;

import io.netty.buffer.ByteBuf;

import java.util.Collections;

import javax.annotation.Nonnull;

import mekanism.api.Coord4D;
import mekanism.api.EnumColor;
import mekanism.api.IConfigurable;
import mekanism.api.IContentsListener;
import mekanism.api.TileNetworkList;
import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.api.transmitters.TransmissionType;
import mekanism.common.Mekanism;
import mekanism.common.base.IActiveState;
import mekanism.common.base.IComparatorSupport;
import mekanism.common.base.IEnergyWrapper;
import mekanism.common.base.IWholeEnergyTransfer;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.capabilities.CapabilityWrapperManager;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.energy.ProxiedEnergyContainerHolder;
import mekanism.common.integration.forgeenergy.ForgeEnergyIntegration;
import mekanism.common.integration.ic2.IC2Integration;
import mekanism.common.integration.redstoneflux.RFIntegration;
import mekanism.common.integration.tesla.TeslaIntegration;
import mekanism.common.util.CapabilityUtils;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Optional;

@Optional.InterfaceList({
        @Optional.Interface(iface = "ic2.api.energy.tile.IEnergySink", modid = "ic2"),
        @Optional.Interface(iface = "ic2.api.energy.tile.IEnergySource", modid = "ic2"),
        @Optional.Interface(iface = "ic2.api.tile.IEnergyStorage", modid = "ic2")
})
public class TileEntityExtraInductionPort extends TileEntityExtraInductionCasing implements IEnergyWrapper, IConfigurable, IActiveState, IComparatorSupport, IWholeEnergyTransfer {

    // Set once an EnergyTileLoadEvent is posted and cleared once the unload event is posted, so
    // each event is posted at most once per load and unload pair.
    private boolean ic2Registered = false;

    // False means input, where every side accepts energy once formed. True means output, where
    // only sides not touching structure positions emit. A missing NBT key reads as false.
    public boolean mode;

    // These managers supply the per-side wrappers that getCapability returns for the Tesla and
    // Forge Energy capabilities.
    private CapabilityWrapperManager<IEnergyWrapper, TeslaIntegration> teslaManager = new CapabilityWrapperManager<>(IEnergyWrapper.class, TeslaIntegration.class);
    private CapabilityWrapperManager<IEnergyWrapper, ForgeEnergyIntegration> forgeEnergyManager = new CapabilityWrapperManager<>(IEnergyWrapper.class, ForgeEnergyIntegration.class);

    public TileEntityExtraInductionPort() {
        super("InductionPort");
        this.initializeInventorySlots();
    }

    // A null side is excluded from both predicates, so only a real face gets insert access
    // (consumer) or extract access (output). Without a formed structure no containers are exposed
    // at all.
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        return ProxiedEnergyContainerHolder.create(
                side -> side != null && this.sideIsConsumer(side),
                side -> side != null && this.sideIsOutput(side),
                side -> structure != null && structure.isFormed()
                        ? structure.getEnergyContainers(side)
                        : Collections.emptyList()
        );
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Checked on every update because register() does nothing without a world or on the
        // client, so an early onAdded call may not have registered yet.
        if (MekanismUtils.useIC2() && !ic2Registered) {
            this.register();
        }
    }

    @Override
    public void onUpdateServer() {
        super.onUpdateServer();
        // Energy is emitted only when formed, in output mode and with stored energy, while the
        // comparator signal is updated on every server tick regardless.
        if (this.structure != null && this.structure.isFormed() && this.mode && (this.getEnergy() > 0)) {
            this.emitStoredEnergy();
        }
        this.updateSharedComparatorSignal();
    }

    // 输出端界接口发送本地能量
    private void emitStoredEnergy() {
        // Each side is offered at most the target's free space and what is left of this tick's
        // output allowance. For example, with 100 stored, a large allowance and a neighbour holding
        // 30 of 50, 20 moves and 80 remains for the next side.
        double remaining = this.getEnergy();
        if (remaining <= 0) {
            return;
        }
        // Faces are tried in array order, so earlier faces get first claim on limited stored
        // energy and output allowance.
        for (EnumFacing side : EnumFacing.field_82609_l) {
            if (this.sideIsOutput(side)) {
                // The neighbour at the offset position is asked for strict storage on its face
                // that points back at this port.
                IStrictEnergyStorage target = CapabilityUtils.getCapability(MekanismUtils.getTileEntity(field_145850_b, this.func_174877_v().func_177972_a(side)),
                        Capabilities.ENERGY_STORAGE_CAPABILITY, side.func_176734_d());
                if (target != null) {
                    // getMaxOutput() is read again for each side, so the cap follows the
                    // structure's current remaining output rather than a value fixed before the
                    // loop.
                    double accepted = Math.min(Math.min(remaining, this.getMaxOutput()), target.getMaxEnergy() - target.getEnergy());
                    // Zero or less means the target is full or no allowance is left, so this face
                    // is skipped.
                    if (accepted <= 0) {
                        continue;
                    }
                    // The amount is credited straight into the target's stored value and then
                    // debited from this port's energy, which comes from the structure.
                    target.setEnergy(target.getEnergy() + accepted);
                    this.setEnergy(this.getEnergy() - accepted);
                    // Stored energy is re-read after the debit so the next face sees the true
                    // leftover.
                    remaining = this.getEnergy();
                    if (remaining <= 0) {
                        return;
                    }
                }
            }
        }
    }

    // 检查该方向是否是输出端
    public boolean sideIsOutput(EnumFacing side) {
        if (this.structure != null && this.structure.isFormed() && this.mode) {
            // A face outputs only when the adjacent position is not part of the multiblock, so
            // energy is never pushed back into the structure's own blocks.
            return !this.structure.locations.contains(Coord4D.get(this).offset(side));
        }
        return false;
    }

    // 检查该方向是否是输入端
    public boolean sideIsConsumer(EnumFacing side) {
        // The side is ignored, so in input mode even faces toward the structure count as
        // consumers.
        return this.structure != null && this.structure.isFormed() && !this.mode;
    }

    @Optional.Method(modid = "ic2")
    public void register() {
        // Registration runs only on a server world and only while not already registered.
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && !ic2Registered) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            ic2Registered = true;
        }
    }

    @Optional.Method(modid = "ic2")
    public void deregister() {
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && ic2Registered) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            ic2Registered = false;
        }
    }

    public double getMaxOutput() {
        // This is the structure's per-tick output allowance. It is 0 when unformed, which zeroes
        // emission, IC2 offered energy, output and source tier.
        return this.structure != null && this.structure.isFormed() ? this.structure.getRemainingOutput() : 0.0;
    }

    @Override
    public void handlePacketData(ByteBuf dataStream) {
        super.handlePacketData(dataStream);

        // The mode boolean is read right after the parent's data, in the same order
        // getNetworkedData writes it.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            boolean prevMode = this.mode;
            this.mode = dataStream.readBoolean();
            // A changed mode swaps every side's role, so cached capabilities are dropped and the
            // block is updated and re-rendered.
            if (prevMode != this.mode) {
                this.clearCapabilityCache();
                MekanismUtils.updateBlock(this.field_145850_b, this.func_174877_v());
                this.field_145850_b.func_175704_b(this.func_174877_v(), this.func_174877_v());
            }
        }
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        data.add(this.mode);
        return data;
    }

    @Override
    public void onAdded() {
        super.onAdded();
        if (MekanismUtils.useIC2()) {
            this.register();
        }
    }

    @Override
    public void onChunkUnload() {
        // The port leaves the IC2 energy net before the parent's chunk-unload handling runs.
        if (MekanismUtils.useIC2()) {
            this.deregister();
        }
        super.onChunkUnload();
    }

    @Override
    public void func_145843_s() {
        // Invalidation also removes the port from the IC2 net.
        super.func_145843_s();
        if (MekanismUtils.useIC2()) {
            this.deregister();
        }
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbtTags) {
        super.readCustomNBT(nbtTags);
        this.mode = nbtTags.func_74767_n("mode");
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbtTags) {
        super.writeCustomNBT(nbtTags);
        nbtTags.func_74757_a("mode", this.mode);
    }

    // region RF
    @Optional.Method(modid = "redstoneflux")
    public int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate) {
        // The factor is the joule value of one RF, passed with input=true so only consumer sides
        // take energy. The structure moves whole units and the count is cast to int.
        return (int) this.transferEnergyUnits(from, maxReceive, RFIntegration.fromRF(1), true, simulate);
    }

    @Optional.Method(modid = "redstoneflux")
    public int extractEnergy(EnumFacing from, int maxExtract, boolean simulate) {
        // The factor here is the reciprocal of RF per joule, applied to extraction from output
        // sides.
        return (int) this.transferEnergyUnits(from, maxExtract, 1 / RFIntegration.toRFAsDouble(1), false, simulate);
    }

    public long transferEnergyUnits(EnumFacing side, long maximum, double factor, boolean input, boolean simulate) {
        // Both side checks already require a formed structure. If a side fails, the result is 0
        // and the structure is not touched.
        if (this.structure != null && (input ? this.sideIsConsumer(side) : this.sideIsOutput(side))) {
            return this.structure.transferWholeUnits(maximum, factor, input, simulate);
        }
        return 0;
    }

    @Optional.Method(modid = "redstoneflux")
    public boolean canConnectEnergy(EnumFacing from) {
        // This reports a connection on any side once a structure exists, even a side the current
        // mode would refuse; transfers themselves are still gated.
        return this.structure != null;
    }

    @Optional.Method(modid = "redstoneflux")
    public int getEnergyStored(EnumFacing from) {
        return RFIntegration.toRF(this.getEnergy());
    }

    @Optional.Method(modid = "redstoneflux")
    public int getMaxEnergyStored(EnumFacing from) {
        return RFIntegration.toRF(this.getMaxEnergy());
    }

    // endregion

    // region IC2
    @Optional.Method(modid = "ic2")
    public int getSinkTier() {
        return IC2Integration.getConfiguredInputTier();
    }

    @Optional.Method(modid = "ic2")
    public int getSourceTier() {
        // The tier comes from the current output allowance, so it changes as the structure's
        // remaining output changes.
        return IC2Integration.getOutputTierForJoules(this.getMaxOutput());
    }

    @Optional.Method(modid = "ic2")
    public int addEnergy(int amount) {
        // After adding the converted amount for real, this returns the new total stored in EU, not
        // the amount accepted.
        this.addEnergy(IC2Integration.fromEU(amount), false);
        return IC2Integration.toEUAsInt(this.getEnergy());
    }

    @Optional.Method(modid = "ic2")
    public boolean isTeleporterCompatible(EnumFacing side) {
        return this.canOutputEnergy(side);
    }

    public boolean canOutputEnergy(EnumFacing side) {
        return this.sideIsOutput(side);
    }
    // endregion

    // region Industrial Craft2
    @Optional.Method(modid = "ic2")
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing direction) {
        return this.sideIsConsumer(direction);
    }

    @Optional.Method(modid = "ic2")
    public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing direction) {
        // Energy is offered only to IC2 conductors on output faces, never straight to other
        // acceptors.
        return this.sideIsOutput(direction) && receiver instanceof IEnergyConductor;
    }

    @Optional.Method(modid = "ic2")
    public int getStored() {
        return IC2Integration.toEUAsInt(this.getEnergy());
    }

    @Optional.Method(modid = "ic2")
    public void setStored(int energy) {
        this.setEnergy(IC2Integration.fromEU(energy));
    }

    @Optional.Method(modid = "ic2")
    public int getCapacity() {
        return IC2Integration.toEUAsInt(this.getMaxEnergy());
    }

    @Optional.Method(modid = "ic2")
    public int getOutput() {
        return IC2Integration.toEUAsInt(this.getMaxOutput());
    }

    @Optional.Method(modid = "ic2")
    public double getDemandedEnergy() {
        // Demand is free space converted to EU, and 0 while unformed.
        return this.structure != null && this.structure.isFormed()
                ? IC2Integration.toEU(this.getMaxEnergy() - this.getEnergy()) : 0.0;
    }

    @Optional.Method(modid = "ic2")
    public double getOfferedEnergy() {
        // The offer is capped by both stored energy and the allowance; with 500 J stored and 200 J
        // allowed, 200 J is offered in EU.
        return IC2Integration.toEU(Math.min(this.getEnergy(), this.getMaxOutput()));
    }

    public boolean canReceiveEnergy(EnumFacing side) {
        return this.sideIsConsumer(side);
    }

    @Optional.Method(modid = "ic2")
    public double getOutputEnergyUnitsPerTick() {
        return IC2Integration.toEU(this.getMaxOutput());
    }

    @Optional.Method(modid = "ic2")
    public double injectEnergy(EnumFacing direction, double amount, double voltage) {
        // A non-consumer direction returns the full amount, which refuses the energy. A consumer
        // direction also refuses it when no tile is there or the neighbour has the grid
        // transmitter capability on the facing side.
        if (direction != null && this.sideIsConsumer(direction)) {
            TileEntity tile = MekanismUtils.getTileEntity(this.field_145850_b, this.func_174877_v().func_177972_a(direction));
            if (tile != null && !CapabilityUtils.hasCapability(tile, Capabilities.GRID_TRANSMITTER_CAPABILITY, direction.func_176734_d())) {
                // The structure cannot be null here because sideIsConsumer passed. The return
                // value of insertConverted, using the joule value of one EU, goes straight back to
                // IC2.
                return this.structure.insertConverted(amount, IC2Integration.fromEU(1), false);
            }
            return amount;
        }
        return amount;
    }

    @Optional.Method(modid = "ic2")
    public void drawEnergy(double amount) {
        // The EU amount is converted to joules and removed without simulating.
        this.removeEnergy(IC2Integration.fromEU(amount), false);
    }

    public double acceptEnergy(EnumFacing side, double amount, boolean simulate) {
        // A null side skips the side check and goes straight to addEnergy. A real side must be a
        // consumer, or 0 is returned.
        return side != null && !this.sideIsConsumer(side) ? 0 : this.addEnergy(amount, simulate);
    }

    public double pullEnergy(EnumFacing side, double amount, boolean simulate) {
        // Same rule for extraction: a null side is always allowed, and a real side must be an
        // output.
        return side != null && !this.sideIsOutput(side) ? 0 : this.removeEnergy(amount, simulate);
    }
    // endregion

    // region Interface
    public EnumActionResult onSneakRightClick(EntityPlayer player, EnumFacing side) {
        // Only the server flips the mode. It then tells the player, drops capability caches,
        // updates the block and sends an update packet. The client returns SUCCESS without
        // changing anything.
        if (!this.isRemote()) {
            this.mode = !this.mode;
            // Dark red marks mode true and dark green marks mode false.
            String modeText = " " + (this.mode ? EnumColor.DARK_RED : EnumColor.DARK_GREEN) + LangUtils.transOutputInput(this.mode) + ".";
            player.func_145747_a(new TextComponentString(EnumColor.DARK_BLUE + "[Mekanism]" + " " + EnumColor.GREY + LangUtils.localize("tooltip.configurator.inductionPortMode") + modeText));
            this.clearCapabilityCache();
            MekanismUtils.updateBlock(this.field_145850_b, this.func_174877_v());
            Mekanism.packetHandler.sendUpdatePacket(this);
            this.markNoUpdateSync();
        }
        return EnumActionResult.SUCCESS;
    }

    public EnumActionResult onRightClick(EntityPlayer player, EnumFacing side) {
        return EnumActionResult.PASS;
    }

    @Override
    public boolean getActive() {
        return this.mode;
    }

    public void setActive(boolean active) {
        // Unlike sneak-right-click, this writes mode without clearing caches or sending an update.
        this.mode = active;
    }

    public boolean renderUpdate() {
        return true;
    }

    public boolean lightUpdate() {
        return false;
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, EnumFacing facing) {
        // Forge Energy is reported for every side, null included. Tesla is reported only as
        // isTesla allows.
        return capability == CapabilityEnergy.ENERGY || this.isTesla(capability, facing) || super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, EnumFacing facing) {
        if (this.isTesla(capability, facing)) {
            return (T) this.teslaManager.getWrapper(this, facing);
        } else if (capability == CapabilityEnergy.ENERGY) {
            return CapabilityEnergy.ENERGY.cast(this.forgeEnergyManager.getWrapper(this, facing));
        }
        return super.getCapability(capability, facing);
    }

    private boolean isTesla(@Nonnull Capability capability, EnumFacing side) {
        // Because && binds tighter than ||, the Tesla holder matches on any side, while consumer
        // and producer match only on consumer and output sides.
        return capability == Capabilities.TESLA_HOLDER_CAPABILITY || capability == Capabilities.TESLA_CONSUMER_CAPABILITY && this.sideIsConsumer(side) || capability == Capabilities.TESLA_PRODUCER_CAPABILITY && this.sideIsOutput(side);
    }
    // endregion

    @Override
    protected boolean exposesInventoryToAutomation() {
        return true;
    }

    public boolean isComparatorInput(TransmissionType type) {
        return type == TransmissionType.ENERGY;
    }

    public int getRedstoneLevel() {
        // With no structure the level is 0; otherwise it comes from the structure.
        return this.structure == null ? 0 : this.structure.getCurrentRedstoneLevel();
    }

    @Override
    public int getCurrentRedstoneLevel() {
        // The signal is 0 whenever supportsComparator() is false.
        return this.supportsComparator() ? this.getRedstoneLevel() : 0;
    }
}
