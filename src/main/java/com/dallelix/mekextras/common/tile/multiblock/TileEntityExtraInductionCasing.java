/*
 * Implements a casing block of a multiblock energy matrix; the formed structure is held as
 * SynchronizedExtraMatrixData. Energy queries, changes and computer calls all forward to that
 * structure and yield zero, or an "Unformed." reply, while it is null. On the server, a casing
 * that claims the structure's tick runs the structure's tick and inventory handling, then syncs
 * cached data. Network packets append and read the structure's data after the base class data. NBT
 * saving also stores security data, and item automation stays blocked unless a subclass opts in.
 */
package com.dallelix.mekextras.common.tile.multiblock;

import com.dallelix.mekextras.MekanismExtras;
import com.dallelix.mekextras.common.ExtraGuiIds;
import com.dallelix.mekextras.common.ExtraMultiblockManagers;
import com.dallelix.mekextras.common.content.matrix.ExtraMatrixCache;
import com.dallelix.mekextras.common.content.matrix.ExtraMatrixUpdateProtocol;
import com.dallelix.mekextras.common.content.matrix.SynchronizedExtraMatrixData;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nonnull;

import mekanism.api.TileNetworkList;
import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.common.Mekanism;
import mekanism.common.integration.computer.IComputerIntegration;
import mekanism.common.multiblock.MultiblockManager;
import mekanism.common.security.ISecurityTile;
import mekanism.common.tile.component.TileComponentSecurity;
import mekanism.common.tile.multiblock.TileEntityMultiblock;
import mekanism.common.util.InventoryUtils;
import mekanism.common.util.LangUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.items.CapabilityItemHandler;

/**
 * Every energy method returns 0 or does nothing while structure is null, so callers can use them
 * on an unformed casing.
 */
public class TileEntityExtraInductionCasing extends TileEntityMultiblock<SynchronizedExtraMatrixData> implements IStrictEnergyStorage, IComputerIntegration, ISecurityTile {

    public final TileComponentSecurity securityComponent = new TileComponentSecurity(this);
    protected static final int[] CHARGE_SLOT = {0};
    protected static final int[] DISCHARGE_SLOT = {1};
    /**
     * The position of each name must match the case index in invoke: index 0 is getEnergy and
     * index 4 is getTransferCap.
     */
    public static final String[] methods = new String[]{"getEnergy", "getMaxEnergy", "getInput", "getOutput", "getTransferCap"};

    public TileEntityExtraInductionCasing() {
        this("InductionCasing");
    }

    public TileEntityExtraInductionCasing(String name) {
        super(name);
    }

    public boolean isFormed() {
        return structure != null;
    }

    /**
     * Detaches only if the current structure is the very instance passed in, compared by
     * reference, so a stale reference cannot tear down a newer structure.
     */
    public void detachMatrixForInternalChange(SynchronizedExtraMatrixData expected) {
        if (structure == expected) {
            getProtocol().detachCurrentStructure();
        }
    }

    @Override
    public void onUpdateServer() {
        super.onUpdateServer();
        // The shared structure ticks only on calls where tryClaimStructureServerTick returns true.
        // The tick runs before manageInventory, and the cache sync comes last so it sees the
        // results of both.
        if (structure != null && tryClaimStructureServerTick()) {
            structure.tick(field_145850_b);
            structure.manageInventory();
            syncCachedDataFromStructure();
        }
    }

    public boolean onActivate(EntityPlayer player, EnumHand hand, ItemStack stack) {
        // The GUI opens only when the player condition is false and the structure is formed. An
        // update packet is sent before openGui so the client has current structure data.
        if (!player.func_70093_af() && structure != null) {
            Mekanism.packetHandler.sendUpdatePacket(this);
            player.openGui(MekanismExtras.instance, ExtraGuiIds.INDUCTION_MATRIX, field_145850_b, func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        if (structure != null) {
            // Structure data is appended after the base data, and handlePacketData reads it back
            // in that same order.
            structure.addStructureData(data);
        }
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf dataStream) {
        super.handlePacketData(dataStream);
        // Reads structure data only on the client and only when the base packet reported a
        // structure; otherwise the trailing bytes are left unread.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient() && clientHasStructure) {
            structure.readStructureData(dataStream);
        }
    }

    @Override
    protected SynchronizedExtraMatrixData getNewStructure() {
        return new SynchronizedExtraMatrixData(this);
    }

    @Override
    public ExtraMatrixCache getNewCache() {
        return new ExtraMatrixCache();
    }

    @Override
    protected ExtraMatrixUpdateProtocol getProtocol() {
        // A new protocol object is built on every call rather than cached.
        return new ExtraMatrixUpdateProtocol(this);
    }

    public MultiblockManager<SynchronizedExtraMatrixData> getManager() {
        return ExtraMultiblockManagers.matrixManager;
    }

    @Nonnull
    public String func_70005_c_() {
        return LangUtils.localize("tile.mekanism_extras.reinforced_induction_casing.name");
    }

    public int getScaledEnergyLevel(int i) {
        double max = getMaxEnergy();
        // Scales energy to the range 0..i. For example, 500 energy, a max of 2000 and i of 52
        // gives 500*52/2000 = 13. A max of zero or less returns 0 instead of dividing.
        return max <= 0 ? 0 : (int) (getEnergy() * i / max);
    }

    @Override
    public double getEnergy() {
        // Reports energy after queued changes, so it reflects additions and removals not yet
        // applied by a tick.
        return structure != null ? structure.getEnergyPostQueue() : 0;
    }

    @Override
    public void setEnergy(double energy) {
        if (structure != null) {
            // Clamps to 0..max before queueing. For example, with a max of 1000, a value of 1500
            // becomes 1000 and -5 becomes 0.
            structure.queueSetEnergy(Math.max(Math.min(energy, getMaxEnergy()), 0));
        }
    }

    public double addEnergy(double energy, boolean simulate) {
        return structure != null ? structure.queueEnergyAddition(energy, simulate) : 0;
    }

    public double removeEnergy(double energy, boolean simulate) {
        return structure != null ? structure.queueEnergyRemoval(energy, simulate) : 0;
    }

    @Override
    public double getMaxEnergy() {
        return structure != null ? structure.getStorageCap() : 0;
    }

    public double getLastInput() {
        return structure != null ? structure.getLastInput() : 0;
    }

    public double getLastOutput() {
        return structure != null ? structure.getLastOutput() : 0;
    }

    public double getTransferCap() {
        return structure != null ? structure.getTransferCap() : 0;
    }

    public int getCellCount() {
        return structure != null ? structure.getCellCount() : 0;
    }

    public int getProviderCount() {
        return structure != null ? structure.getProviderCount() : 0;
    }

    public String[] getMethods() {
        return methods;
    }

    public Object[] invoke(int method, Object[] arguments) throws NoSuchMethodException {
        // An unformed casing replies with the string "Unformed." for every method index, even an
        // invalid one, instead of throwing.
        if (structure == null) {
            return new Object[]{"Unformed."};
        }
        switch (method) {
            case 0:
                return new Object[]{getEnergy()};
            case 1:
                return new Object[]{getMaxEnergy()};
            case 2:
                return new Object[]{structure.getLastInput()};
            case 3:
                return new Object[]{structure.getLastOutput()};
            case 4:
                return new Object[]{structure.getTransferCap()};
            default:
                throw new NoSuchMethodException();
        }
    }

    @Override
    @Nonnull
    public int[] getSlotsForFace(@Nonnull EnumFacing side) {
        // Exposes no slots to any side unless exposesInventoryToAutomation is overridden to return
        // true.
        return exposesInventoryToAutomation() ? super.getSlotsForFace(side) : InventoryUtils.EMPTY;
    }

    @Override
    public boolean isCapabilityDisabled(@Nonnull Capability<?> capability, EnumFacing side) {
        // Disabling the item handler capability here keeps pipes and hoppers from reaching the
        // inventory through capabilities as well as through the slot arrays.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && !exposesInventoryToAutomation()) {
            return true;
        }
        return super.isCapabilityDisabled(capability, side);
    }

    protected boolean exposesInventoryToAutomation() {
        return false;
    }

    @Override
    public TileComponentSecurity getSecurity() {
        return securityComponent;
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbtTags) {
        super.readCustomNBT(nbtTags);
        // Security data is read after the base tag, from the same compound that writeCustomNBT
        // fills.
        securityComponent.read(nbtTags);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbtTags) {
        super.writeCustomNBT(nbtTags);
        securityComponent.write(nbtTags);
    }
}
