package com.dallelix.mekextras.common.tile.machine;

import com.dallelix.mekextras.common.registries.ExtraUpgrades;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import io.netty.buffer.ByteBuf;

import mekanism.api.TileNetworkList;
import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.common.Upgrade;
import mekanism.common.base.IUpgradeTile;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.tile.prefab.TileEntityBasicBlock;
import mekanism.common.util.CapabilityUtils;
import mekanism.common.util.TileUtils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * 高级电力抽水机。
 * Advanced electric pump: with energy it takes the fluid source blocks below it into its tank, one
 * block per operation, and gives the fluid to the neighbours that take fluid. It takes upgrades.
 */
public class TileEntityAdvancedElectricPump extends TileEntityBasicBlock implements IStrictEnergyStorage, IUpgradeTile {
    /**
     * Holds 40 operations' worth: 40,000 / 1,000.
     */
    private static final double MAX_ENERGY = 40_000;
    private static final double ENERGY_PER_OPERATION = 1_000;
    /**
     * One block every 10 ticks, so at most 2 blocks and 2,000 energy a second at 20 ticks a
     * second.
     */
    private static final int TICKS_PER_OPERATION = 10;
    /**
     * How far the search for sources reaches sideways and down; it never rises to the pump's level.
     */
    private static final int RANGE = 32;

    /**
     * 64,000 mB is 64 source blocks; the tank only empties by pushing to neighbours in
     * onUpdateServer.
     */
    public final FluidTank fluidTank = new FluidTank(64_000);
    private final Map<Upgrade, Integer> upgrades = new HashMap<>();
    private double energy;
    private int ticks;

    @Override
    public void onUpdateServer() {
        // Pumping runs before the push below, so a block taken this tick can leave in the same
        // tick.
        if (++ticks >= TICKS_PER_OPERATION) {
            ticks = 0;
            pump();
        }
        for (EnumFacing side : EnumFacing.field_82609_l) {
            IFluidHandler target = CapabilityUtils.getCapability(field_145850_b.func_175625_s(field_174879_c.func_177972_a(side)),
                    CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side.func_176734_d());
            // The amount check keeps getFluid non-null when it is offered to the neighbour.
            if (target != null && fluidTank.getFluidAmount() > 0) {
                // Drains exactly what the neighbour accepted, so the tank and the neighbour agree
                // on the amount moved.
                fluidTank.drain(target.fill(fluidTank.getFluid(), true), true);
            }
        }
    }

    private void pump() {
        // With the creative upgrade the pump needs and spends no energy.
        boolean creative = ExtraUpgrades.isCreativeInstalled(this);
        // Energy is checked before the search but spent only when a block is taken, so a full tank
        // costs nothing.
        BlockPos source = creative || energy >= ENERGY_PER_OPERATION ? findSource() : null;
        if (source == null) {
            return;
        }
        // A whole block must fit, and only the fluid the tank already holds does.
        FluidStack fluid = new FluidStack(fluidAt(source), 1000);
        // A simulated fill first: with 63,500 mB stored only 500 would fit, so the block stays in
        // place.
        if (fluidTank.fill(fluid, false) == 1000) {
            fluidTank.fill(fluid, true);
            // The source is removed only after its fluid is in the tank.
            field_145850_b.func_175698_g(source);
            if (!creative) {
                energy -= ENERGY_PER_OPERATION;
            }
        }
    }

    /**
     * The farthest source block joined through fluid of the same kind to the block right below, or
     * null when there is none. Taking the farthest first leaves the rest joined to the pump.
     */
    private BlockPos findSource() {
        // The pump draws only through the block under it; if that is not a fluid there is no
        // search.
        BlockPos below = field_174879_c.func_177977_b();
        Fluid fluid = fluidAt(below);
        if (fluid == null) {
            return null;
        }
        BlockPos found = null;
        // Breadth-first, so the last source polled is at the greatest step count from the start.
        Queue<BlockPos> open = new ArrayDeque<>();
        Set<BlockPos> seen = new HashSet<>();
        open.add(below);
        seen.add(below);
        while (!open.isEmpty()) {
            BlockPos pos = open.poll();
            IBlockState state = field_145850_b.func_180495_p(pos);
            // A fluid block's meta is its level, and level 0 is a source.
            if (state.func_177230_c().func_176201_c(state) == 0) {
                found = pos;
            }
            for (EnumFacing side : EnumFacing.field_82609_l) {
                BlockPos next = pos.func_177972_a(side);
                // seen.add is false for a visited block, so each block is queued at most once
                // within the 65 by 65 by 32 box.
                if (inRange(next) && seen.add(next) && fluidAt(next) == fluid) {
                    open.add(next);
                }
            }
        }
        return found;
    }

    private boolean inRange(BlockPos pos) {
        // Depth must be positive: the block directly below is depth 1, and blocks at or above the
        // pump are never searched.
        int depth = field_174879_c.func_177956_o() - pos.func_177956_o();
        return depth > 0 && depth <= RANGE && Math.abs(pos.func_177958_n() - field_174879_c.func_177958_n()) <= RANGE
                && Math.abs(pos.func_177952_p() - field_174879_c.func_177952_p()) <= RANGE;
    }

    private Fluid fluidAt(BlockPos pos) {
        return FluidRegistry.lookupFluidForBlock(field_145850_b.func_180495_p(pos).func_177230_c());
    }

    @Override
    public double getEnergy() {
        return energy;
    }

    @Override
    public void setEnergy(double energy) {
        // Clamped to 0 to 40,000, including values from NBT and packets.
        this.energy = Math.max(0, Math.min(energy, MAX_ENERGY));
    }

    @Override
    public double getMaxEnergy() {
        return MAX_ENERGY;
    }

    @Override
    public Map<Upgrade, Integer> getUpgrades() {
        // The ionic membrane can be installed but changes nothing here; the creative upgrade frees pumping from energy.
        return upgrades;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing side) {
        return capability == Capabilities.ENERGY_STORAGE_CAPABILITY || super.hasCapability(capability, side);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing side) {
        if (capability == Capabilities.ENERGY_STORAGE_CAPABILITY) {
            return Capabilities.ENERGY_STORAGE_CAPABILITY.cast(this);
        }
        return super.getCapability(capability, side);
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        data.add(energy);
        TileUtils.addTankData(data, fluidTank);
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf dataStream) {
        super.handlePacketData(dataStream);
        // Read in the order getNetworkedData writes.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            setEnergy(dataStream.readDouble());
            TileUtils.readTankData(dataStream, fluidTank);
        }
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        setEnergy(nbt.func_74769_h("energyStored"));
        fluidTank.readFromNBT(nbt.func_74775_l("fluidTank"));
        readUpgrades(nbt);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        nbt.func_74780_a("energyStored", energy);
        nbt.func_74782_a("fluidTank", fluidTank.writeToNBT(new NBTTagCompound()));
        writeUpgrades(nbt);
    }
}
