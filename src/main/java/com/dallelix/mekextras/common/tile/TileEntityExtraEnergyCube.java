package com.dallelix.mekextras.common.tile;

import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.ECTier;
import com.dallelix.mekextras.common.util.ExtraUtils;

import io.netty.buffer.ByteBuf;

import mekanism.api.TileNetworkList;
import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.common.base.IComparatorSupport;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.tile.prefab.TileEntityBasicBlock;
import mekanism.common.util.CapabilityUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * 能量立方。
 * Energy cube tile: stores energy up to its tier's capacity, takes it in on every side but the
 * front and gives it out through the front.
 */
public class TileEntityExtraEnergyCube extends TileEntityBasicBlock implements IStrictEnergyStorage, IExtraTierMachine, IComparatorSupport {
    private ECTier tier;
    /**
     * Kept between 0 and the tier's capacity by setEnergy; the output only subtracts what it sent,
     * which is never more than this.
     */
    private double energy;

    public TileEntityExtraEnergyCube(ECTier tier) {
        this.tier = tier;
    }

    public TileEntityExtraEnergyCube() {
        this(ECTier.ABSOLUTE);
    }

    @Override
    public void onUpdateServer() {
        // Each tick the front neighbour gets at most the tier's output, limited by what is stored
        // and by its free space.
        IStrictEnergyStorage target = CapabilityUtils.getCapability(MekanismUtils.getTileEntity(field_145850_b, field_174879_c.func_177972_a(facing)),
                Capabilities.ENERGY_STORAGE_CAPABILITY, facing.func_176734_d());
        if (target != null) {
            // Example: a full ABSOLUTE cube facing a target with 100_000 J free sends 100_000, not
            // 204_800. A target already over its maximum gives a negative free space, and nothing
            // is sent.
            double sent = Math.min(Math.min(energy, tier.getOutput()), target.getMaxEnergy() - target.getEnergy());
            if (sent > 0) {
                target.setEnergy(target.getEnergy() + sent);
                energy -= sent;
            }
        }
    }

    @Override
    public double getEnergy() {
        return energy;
    }

    /**
     * Negative values are raised to zero.
     */
    @Override
    public void setEnergy(double energy) {
        // Anything past the capacity is refused.
        this.energy = Math.max(0, Math.min(energy, getMaxEnergy()));
    }

    @Override
    public double getMaxEnergy() {
        return tier.getMaxEnergy();
    }

    @Override
    public int getRedstoneLevel() {
        return MekanismUtils.redstoneLevel(energy, getMaxEnergy());
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing side) {
        // Input only: the front is the output side and takes nothing in.
        return capability == Capabilities.ENERGY_STORAGE_CAPABILITY && side != facing || super.hasCapability(capability, side);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing side) {
        // The side is compared with the current facing, so turning the cube moves its output side
        // with it.
        if (capability == Capabilities.ENERGY_STORAGE_CAPABILITY && side != facing) {
            return Capabilities.ENERGY_STORAGE_CAPABILITY.cast(this);
        }
        return super.getCapability(capability, side);
    }

    @Override
    public AdvancedTier getExtraTier() {
        return tier.getAdvanceTier();
    }

    @Override
    public void setExtraTier(AdvancedTier tier) {
        this.tier = ECTier.byIndex(tier.ordinal());
    }

    @Override
    public Block getBlockForTier(AdvancedTier tier) {
        return ExtraBlocks.getEnergyCubeBlock(tier);
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        // One double, which handlePacketData reads back with readDouble.
        data.add(energy);
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf dataStream) {
        super.handlePacketData(dataStream);
        // Read in the order getNetworkedData writes.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            // Clamped through setEnergy against the client's tier.
            setEnergy(dataStream.readDouble());
        }
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        // The tier is read before the energy, which it caps.
        tier = ECTier.byIndex(nbt.func_74762_e(ExtraUtils.TIER_NBT_KEY));
        setEnergy(nbt.func_74769_h("energyStored"));
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        nbt.func_74768_a(ExtraUtils.TIER_NBT_KEY, tier.ordinal());
        nbt.func_74780_a("energyStored", energy);
    }
}
