/*
 * Keeps a single Forge FluidTank whose capacity follows the FTTier: the constructor and
 * setExtraTier both size it from the tier, and readCustomNBT restores the tier before the fluid.
 * The tank itself is handed out as the fluid handler on every side. The sustained-tank methods
 * move its fluid to and from the block item, and getNetworkedData and handlePacketData send its
 * contents to the client after the base data.
 */
package com.dallelix.mekextras.common.tile;

import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.FTTier;
import com.dallelix.mekextras.common.util.ExtraUtils;

import io.netty.buffer.ByteBuf;

import mekanism.api.TileNetworkList;
import mekanism.common.base.IComparatorSupport;
import mekanism.common.base.ISustainedTank;
import mekanism.common.tile.prefab.TileEntityBasicBlock;
import mekanism.common.util.MekanismUtils;
import mekanism.common.util.TileUtils;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

/**
 * 流体储罐。
 * Fluid tank tile: one fluid up to its tier's storage, filled and drained on every side.
 */
public class TileEntityExtraFluidTank extends TileEntityBasicBlock implements ISustainedTank, IExtraTierMachine, IComparatorSupport {
    private FTTier tier;
    /**
     * This tile owns the tank and hands it out directly through the capability, so outside fills
     * and drains act on it.
     */
    public final FluidTank fluidTank;

    public TileEntityExtraFluidTank(FTTier tier) {
        this.tier = tier;
        fluidTank = new FluidTank(tier.getStorage());
    }

    /**
     * Creates an ABSOLUTE tank; readCustomNBT then sets the saved tier and resizes the tank to
     * match.
     */
    public TileEntityExtraFluidTank() {
        this(FTTier.ABSOLUTE);
    }

    @Override
    public int getRedstoneLevel() {
        return MekanismUtils.redstoneLevel(fluidTank.getFluidAmount(), fluidTank.getCapacity());
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing side) {
        // Offered on any side, including a null side.
        return capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY || super.hasCapability(capability, side);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing side) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(fluidTank);
        }
        return super.getCapability(capability, side);
    }

    @Override
    public void setFluidStack(FluidStack fluidStack, Object... data) {
        // The item keeps the fluid uncapped, so the tank caps it to its own capacity.
        fluidTank.setFluid(fluidStack == null ? null : new FluidStack(fluidStack.getFluid(), Math.min(fluidStack.amount, fluidTank.getCapacity())));
    }

    @Override
    public FluidStack getFluidStack(Object... data) {
        return fluidTank.getFluid();
    }

    @Override
    public boolean hasTank(Object... data) {
        // Always true, whatever the data argument.
        return true;
    }

    @Override
    public AdvancedTier getExtraTier() {
        return tier.getAdvanceTier();
    }

    @Override
    public void setExtraTier(AdvancedTier tier) {
        this.tier = FTTier.byIndex(tier.ordinal());
        // Keeps the capacity in step with the tier; for example, moving to SUPREME raises it to
        // 1,792,000 mB.
        fluidTank.setCapacity(this.tier.getStorage());
    }

    @Override
    public Block getBlockForTier(AdvancedTier tier) {
        return ExtraBlocks.getFluidTankBlock(tier);
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        // Appended after the base class's data, which handlePacketData reads first.
        TileUtils.addTankData(data, fluidTank);
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf dataStream) {
        super.handlePacketData(dataStream);
        // Read in the order getNetworkedData writes.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            TileUtils.readTankData(dataStream, fluidTank);
        }
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        // Goes through setExtraTier so the tank is resized to the saved tier before the fluid is
        // read into it.
        setExtraTier(AdvancedTier.byIndex(nbt.func_74762_e(ExtraUtils.TIER_NBT_KEY)));
        fluidTank.readFromNBT(nbt.func_74775_l("fluidTank"));
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        // Saved as the ordinal that readCustomNBT maps back through AdvancedTier.byIndex.
        nbt.func_74768_a(ExtraUtils.TIER_NBT_KEY, tier.ordinal());
        // Stored under its own fluidTank sub-tag, which is the one readCustomNBT reads.
        nbt.func_74782_a("fluidTank", fluidTank.writeToNBT(new NBTTagCompound()));
    }
}
