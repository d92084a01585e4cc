/*
 * Exposes a formed reactor multiblock's storage through a single port block that works in either
 * an input role or an output role. The container holders defer every lookup to the shared
 * structure and report nothing while it is unformed. outputMode decides whether gas goes to the
 * three fuel tanks or comes from the steam tank, and the water tank only appears in input mode.
 * Each server tick, a change of formed state or mode refreshes capabilities, and in output mode
 * the port pushes stored energy and steam into neighbours. A sneak right-click toggles the mode,
 * which is saved in NBT and sent to clients as the last networked boolean.
 */
package com.dallelix.mekextras.common.tile.multiblock;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.Coord4D;
import mekanism.api.EnumColor;
import mekanism.api.IConfigurable;
import mekanism.api.IContentsListener;
import mekanism.api.TileNetworkList;
import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.api.gas.GasStack;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.api.heat.IHeatCapacitor;
import mekanism.common.Mekanism;
import mekanism.common.base.IActiveState;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.energy.ProxiedEnergyContainerHolder;
import mekanism.common.capabilities.holder.fluid.IFluidTankHolder;
import mekanism.common.capabilities.holder.fluid.ProxiedFluidTankHolder;
import mekanism.common.capabilities.holder.gas.IGasTankHolder;
import mekanism.common.capabilities.holder.gas.ProxiedGasTankHolder;
import mekanism.common.capabilities.holder.heat.IHeatCapacitorHolder;
import mekanism.common.capabilities.holder.heat.ProxiedHeatCapacitorHolder;
import mekanism.common.content.network.distribution.GasHandlerTarget;
import mekanism.common.util.CapabilityUtils;
import mekanism.common.util.GasUtils;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class TileEntityExtraReactorPort extends TileEntityExtraReactorCasing implements IConfigurable, IActiveState {

    private static final String OUTPUT_MODE_NBT = "reactorPortOutputMode";
    /**
     * All six directions, unmodifiable; both energy and steam emission walk this set, so every
     * face is offered output in the EnumSet's fixed order.
     */
    private static final Set<EnumFacing> OUTPUT_SIDES = Collections.unmodifiableSet(EnumSet.allOf(EnumFacing.class));

    /**
     * 复用共享网络输出流程来推送蒸汽。
     */
    private final GasHandlerTarget gasOutputTarget = new GasHandlerTarget(null, EnumFacing.field_82609_l.length);

    /**
     * false means input (fuel gases and water), true means output (steam and energy leave the
     * port); it doubles as the active state through getActive and setActive.
     */
    private boolean outputMode;
    /**
     * These hold the values seen on the previous server tick and start false, so a port that loads
     * formed or in output mode refreshes its capabilities on its first tick.
     */
    private boolean lastFormed;
    private boolean lastOutputMode;

    public TileEntityExtraReactorPort() {
        this.initializeContainerHolders();
    }

    /**
     * structure can be null before a multiblock is assigned, so every accessor goes through this
     * check and returns empty lists until it is formed.
     */
    private boolean isStructureFormed() {
        return this.structure != null && this.structure.isFormed();
    }

    public boolean isOutputMode() {
        return this.outputMode;
    }

    /**
     * Energy is reachable on every side whenever the structure is formed, and the containers come
     * straight from the structure for that side.
     */
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        return ProxiedEnergyContainerHolder.create(
                side -> this.isStructureFormed(),
                side -> this.isStructureFormed(),
                side -> this.isStructureFormed() ? this.structure.getEnergyContainers(side) : Collections.emptyList()
        );
    }

    /**
     * The two side predicates never hold together: the first only in input mode, the second only
     * in output mode, and both fail while unformed; the lists passed are the mode-dependent tanks,
     * the three fuel tanks and the steam tank.
     */
    protected IGasTankHolder getInitialGasTanks(IContentsListener listener) {
        return ProxiedGasTankHolder.create(
                side -> !this.outputMode && this.isStructureFormed(),
                side -> this.outputMode && this.isStructureFormed(),
                this::getGasTanks,
                this::getInputGasTanks,
                side -> this.isStructureFormed() ? Collections.singletonList(this.structure.steamTank) : Collections.emptyList()
        );
    }

    /**
     * The second predicate is always false and the last list always empty, so only the first
     * predicate and the water tank list vary with mode and formation.
     */
    protected IFluidTankHolder getInitialFluidTanks(IContentsListener listener) {
        return ProxiedFluidTankHolder.create(
                side -> !this.outputMode && this.isStructureFormed(),
                side -> false,
                this::getFluidTanks,
                side -> this.isStructureFormed() ? Collections.singletonList(this.structure.waterTank) : Collections.emptyList(),
                side -> Collections.emptyList()
        );
    }

    protected IHeatCapacitorHolder getInitialHeatCapacitors(IContentsListener listener) {
        return ProxiedHeatCapacitorHolder.create(
                side -> this.isStructureFormed(),
                side -> this.isStructureFormed(),
                this::getHeatCapacitors
        );
    }

    /**
     * The side is ignored, so all faces see the same tanks: output mode yields only the steam
     * tank, input mode the three fuel tanks, unformed an empty list.
     */
    @Nonnull
    public List<IExtendedGasTank> getGasTanks(@Nullable EnumFacing side) {
        if (!this.isStructureFormed()) {
            return Collections.emptyList();
        }
        return this.outputMode ? Collections.singletonList(this.structure.steamTank) : this.getInputGasTanks(side);
    }

    @Nonnull
    private List<IExtendedGasTank> getInputGasTanks(@Nullable EnumFacing side) {
        if (!this.isStructureFormed()) {
            return Collections.emptyList();
        }
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove tanks, only use
        // them.
        return Arrays.asList(this.structure.richNaquadahTank, this.structure.fuelTank, this.structure.richUraniumTank);
    }

    @Nonnull
    public List<IExtendedFluidTank> getFluidTanks(@Nullable EnumFacing side) {
        return this.isStructureFormed() ? this.structure.getFluidTanks(side) : Collections.emptyList();
    }

    @Nonnull
    public List<IHeatCapacitor> getHeatCapacitors(@Nullable EnumFacing side) {
        return this.isStructureFormed() ? this.structure.getHeatCapacitors(side) : Collections.emptyList();
    }

    protected boolean persistGasTanks() {
        return false;
    }

    protected boolean persistFluidTanks() {
        return false;
    }

    protected boolean persistHeatCapacitors() {
        return false;
    }

    @Override
    public void onUpdateServer() {
        super.onUpdateServer();
        boolean formed = isStructureFormed();
        // Refreshing only on a transition keeps neighbour notifications to one per change; for
        // example, unformed to formed refreshes once and later ticks skip this block.
        if (lastFormed != formed || lastOutputMode != outputMode) {
            lastFormed = formed;
            lastOutputMode = outputMode;
            refreshPortCapabilities();
        }
        // Past this return the structure is known to be non-null and formed, so the dereferences
        // below need no further checks.
        if (!outputMode || !formed) {
            return;
        }
        emitStoredEnergy();

        // A copy of the steam is emitted, so the tank changes only through extract, and only by
        // the amount reported sent; with 1000 stored and neighbours taking 600, 400 stays in the
        // tank.
        GasStack steam = this.structure.steamTank.getGas();
        if (steam != null && steam.amount > 0) {
            GasStack toSend = steam.copy();
            int sent = GasUtils.emit(toSend, this, OUTPUT_SIDES, this.gasOutputTarget);
            if (sent > 0) {
                this.structure.steamTank.extract(sent, Action.EXECUTE, AutomationType.INTERNAL);
            }
        }
        // simulate and the data sync run here only in output mode with a formed structure, after
        // both emissions.
        this.simulate();
        this.syncCachedDataFromStructure();
    }

    /**
     * 只把产能输出到已经暴露能量容量槽的邻接 TileEntity。
     */
    private void emitStoredEnergy() {
        // Hands out energy greedily, side by side, so earlier faces in OUTPUT_SIDES fill first.
        double remaining = this.structure.getEnergy();
        if (remaining <= 0) {
            return;
        }
        for (EnumFacing side : OUTPUT_SIDES) {
            TileEntity adjacent = new Coord4D(this.func_174877_v(), this.field_145850_b).offset(side).getTileEntity(this.field_145850_b);
            IStrictEnergyStorage target = CapabilityUtils.getCapability(adjacent, Capabilities.ENERGY_STORAGE_CAPABILITY, side.func_176734_d());
            if (target == null) {
                continue;
            }
            // Transfer is capped by both the structure's energy and the neighbour's free room;
            // with 5000 stored and a neighbour at 8000 of 10000, 2000 moves and 3000 remains.
            double accepted = Math.min(remaining, target.getMaxEnergy() - target.getEnergy());
            if (accepted > 0) {
                // The neighbour's stored energy is written directly with setEnergy, so the amount
                // depends only on its max and current energy.
                target.setEnergy(target.getEnergy() + accepted);
                this.structure.setEnergy(this.structure.getEnergy() - accepted);
                // remaining is re-read from the structure after each transfer, and the loop stops
                // as soon as it reaches zero.
                remaining = this.structure.getEnergy();
                if (remaining <= 0) {
                    return;
                }
            }
        }
    }

    /**
     * The toggle, chat message, capability refresh and update packet happen only on the server;
     * both sides return SUCCESS.
     */
    public EnumActionResult onSneakRightClick(EntityPlayer player, EnumFacing side) {
        if (!this.isRemote()) {
            this.outputMode = !this.outputMode;
            String modeText = " " + (this.outputMode ? EnumColor.DARK_RED : EnumColor.DARK_GREEN)
                    + LangUtils.transOutputInput(this.outputMode) + ".";
            player.func_145747_a(new TextComponentString(EnumColor.DARK_BLUE + "[Mekanism]" + " " + EnumColor.GREY
                    + LangUtils.localize("tooltip.configurator.reactorPortEject") + modeText));
            this.refreshPortCapabilities();
            // Sends getNetworkedData to clients, whose handlePacketData then reads the new mode
            // and refreshes on their side.
            Mekanism.packetHandler.sendUpdatePacket(this);
            this.markNoUpdateSync();
        }
        return EnumActionResult.SUCCESS;
    }

    public EnumActionResult onRightClick(EntityPlayer player, EnumFacing side) {
        return EnumActionResult.PASS;
    }

    /**
     * Active state and output mode are the same flag; setActive writes it without refreshing
     * capabilities, and the next server tick's transition check picks up the change.
     */
    @Override
    public boolean getActive() {
        return outputMode;
    }

    public void setActive(boolean active) {
        this.outputMode = active;
    }

    public boolean renderUpdate() {
        return true;
    }

    public boolean lightUpdate() {
        return false;
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        // outputMode is appended after the superclass data, so handlePacketData must read it only
        // after super has consumed its own fields.
        data.add(outputMode);
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf dataStream) {
        super.handlePacketData(dataStream);
        // The boolean is read only on the effective client side; on any other side that byte is
        // left in the stream.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            outputMode = dataStream.readBoolean();
            this.refreshPortCapabilities();
        }
    }

    /**
     * Clearing the cache before notifying neighbours makes adjacent blocks re-query and see the
     * current mode's capabilities; without a world nothing is notified.
     */
    private void refreshPortCapabilities() {
        this.clearCapabilityCache();
        if (this.field_145850_b != null) {
            this.field_145850_b.func_175685_c(this.func_174877_v(), this.func_145838_q(), true);
            MekanismUtils.updateBlock(this.field_145850_b, this.func_174877_v());
        }
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbtTags) {
        super.readCustomNBT(nbtTags);
        this.outputMode = nbtTags.func_74767_n(OUTPUT_MODE_NBT);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbtTags) {
        super.writeCustomNBT(nbtTags);
        nbtTags.func_74757_a(OUTPUT_MODE_NBT, this.outputMode);
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing side) {
        // The configurable capability is answered by the port itself on every side, including a
        // null side, whether or not the structure is formed.
        return capability == Capabilities.CONFIGURABLE_CAPABILITY || super.hasCapability(capability, side);
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing side) {
        if (capability == Capabilities.CONFIGURABLE_CAPABILITY) {
            return (T) this;
        }
        return super.getCapability(capability, side);
    }

    /**
     * Separate from getActive: this reflects whether the structure is burning, not the port's
     * mode.
     */
    public boolean isActive() {
        return this.structure != null && this.structure.isBurning();
    }

    /**
     * Only horizontal facings are accepted.
     */
    public boolean canSetFacing(@Nonnull EnumFacing facing) {
        return facing != EnumFacing.UP && facing != EnumFacing.DOWN;
    }
}
