package com.dallelix.mekextras.common.tile;

import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.capabilities.ExtraTankGasTank;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.CTTier;
import com.dallelix.mekextras.common.util.ExtraUtils;

import io.netty.buffer.ByteBuf;

import java.util.EnumSet;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.TileNetworkList;
import mekanism.api.gas.GasStack;
import mekanism.common.base.IComparatorSupport;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.content.network.distribution.GasHandlerTarget;
import mekanism.common.tile.prefab.TileEntityBasicBlock;
import mekanism.common.util.GasUtils;
import mekanism.common.util.MekanismUtils;
import mekanism.common.util.TileUtils;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * 化学品储罐。
 * Chemical tank tile: one gas at a time up to its tier's storage, filled and emptied on every side;
 * each tick it gives up to its rate out of its front.
 */
public class TileEntityExtraChemicalTank extends TileEntityBasicBlock implements IExtraTierMachine, IComparatorSupport {
    private CTTier tier;
    public final ExtraTankGasTank gasTank;
    /**
     * One target is kept and reused for the front output every tick.
     */
    private final GasHandlerTarget gasOutputTarget = new GasHandlerTarget(null, 1);

    public TileEntityExtraChemicalTank(CTTier tier) {
        // The tier is set first: the tank reads its capacity when it is made.
        this.tier = tier;
        // Every gas is accepted.
        gasTank = ExtraTankGasTank.create(this::getCapacity, this::getRate, gas -> true, null);
    }

    public TileEntityExtraChemicalTank() {
        this(CTTier.ABSOLUTE);
    }

    private int getCapacity() {
        // The tier's storage may pass the int range of a gas tank.
        return (int) Math.min(Integer.MAX_VALUE, tier.getStorage());
    }

    private int getRate() {
        // Internal transfers, and the output out of the front, move 1/250 of the tank a tick, the
        // share Mekanism's gas tanks output.
        return getCapacity() / 250;
    }

    @Override
    public void onUpdateServer() {
        // The transfer is simulated first so nothing leaves the tank before the neighbour has
        // taken it.
        GasStack toSend = gasTank.extract(getRate(), Action.SIMULATE, AutomationType.INTERNAL);
        // A null or empty result means there is nothing to send this tick.
        if (toSend != null && toSend.amount > 0) {
            // The tank is drained only by what the neighbour in front took.
            int sent = GasUtils.emit(toSend, this, EnumSet.of(facing), gasOutputTarget);
            if (sent > 0) {
                gasTank.extract(sent, Action.EXECUTE, AutomationType.INTERNAL);
            }
        }
    }

    @Override
    public int getRedstoneLevel() {
        return MekanismUtils.redstoneLevel(gasTank.getStored(), gasTank.getCapacity());
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing side) {
        // Every side, the front included, exposes the same tank.
        return capability == Capabilities.GAS_HANDLER_CAPABILITY || super.hasCapability(capability, side);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing side) {
        if (capability == Capabilities.GAS_HANDLER_CAPABILITY) {
            return Capabilities.GAS_HANDLER_CAPABILITY.cast(gasTank);
        }
        return super.getCapability(capability, side);
    }

    @Override
    public AdvancedTier getExtraTier() {
        return tier.getAdvanceTier();
    }

    @Override
    public void setExtraTier(AdvancedTier tier) {
        // Capacity and rate are derived from the tier, so both change with it; for example,
        // ABSOLUTE moves 4_096_000 / 250 = 16_384 a tick.
        this.tier = CTTier.byIndex(tier.ordinal());
    }

    @Override
    public Block getBlockForTier(AdvancedTier tier) {
        return ExtraBlocks.getChemicalTankBlock(tier);
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        TileUtils.addTankData(data, gasTank);
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf dataStream) {
        super.handlePacketData(dataStream);
        // Read in the order getNetworkedData writes.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            TileUtils.readTankData(dataStream, gasTank);
        }
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        // The tier is read before the gas, so the capacity is the saved tier's when the gas is
        // set.
        tier = CTTier.byIndex(nbt.func_74762_e(ExtraUtils.TIER_NBT_KEY));
        gasTank.setGas(GasStack.readFromNBT(nbt.func_74775_l("gasTank")));
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        nbt.func_74768_a(ExtraUtils.TIER_NBT_KEY, tier.ordinal());
        // No "gasTank" entry is written while the tank is empty.
        if (gasTank.getGas() != null) {
            nbt.func_74782_a("gasTank", gasTank.getGas().write(new NBTTagCompound()));
        }
    }
}
