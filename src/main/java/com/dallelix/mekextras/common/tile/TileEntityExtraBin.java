package com.dallelix.mekextras.common.tile;

import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.inventory.slot.ExtraBinSlot;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.BTier;
import com.dallelix.mekextras.common.util.ExtraUtils;

import io.netty.buffer.ByteBuf;

import mekanism.api.TileNetworkList;
import mekanism.common.PacketHandler;
import mekanism.common.base.IComparatorSupport;
import mekanism.common.base.ISustainedInventory;
import mekanism.common.tile.prefab.TileEntityBasicBlock;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * 储物箱方块实体。
 * Bin tile: one kind of item in bulk up to its tier's storage, taken in and out through its front face.
 */
public class TileEntityExtraBin extends TileEntityBasicBlock implements ISustainedInventory, IExtraTierMachine, IComparatorSupport {
    public BTier tier;
    /**
     * The slot gets the tier through a supplier, so it sees the current tier rather than a copy
     * made at construction.
     */
    public final ExtraBinSlot binSlot = ExtraBinSlot.create(this::func_70296_d, () -> tier);
    // The block's double-click window: set to 5 on an insertion, counted down each tick.
    public int addTicks;

    /**
     * The default tier only holds until readCustomNBT sets the saved one.
     */
    public TileEntityExtraBin() {
        this(BTier.ABSOLUTE);
    }

    public TileEntityExtraBin(BTier tier) {
        this.tier = tier;
    }

    @Override
    public void onUpdate() {
        // It stops at zero and never goes negative.
        if (addTicks > 0) addTicks--;
    }

    @Override
    public boolean canSetFacing(EnumFacing facing) {
        // Only horizontal, so the wrench's clockwise turn always applies.
        return facing.func_176740_k() != EnumFacing.Axis.Y;
    }

    public int getItemCount() {
        return binSlot.getCount();
    }

    public int getMaxStoredCount() {
        return tier.getStorage();
    }

    @Override
    public int getRedstoneLevel() {
        // For INFINITE, the level is scaled against Integer.MAX_VALUE.
        return MekanismUtils.redstoneLevel(getItemCount(), getMaxStoredCount());
    }

    /**
     * Returns what does not go in.
     */
    public ItemStack add(ItemStack stack, boolean simulate) {
        return binSlot.insert(stack, simulate);
    }

    public ItemStack remove(int amount, boolean simulate) {
        return binSlot.extract(amount, simulate);
    }

    /**
     * Takes up to one full stack of the stored item.
     */
    public ItemStack removeStack() {
        // The amount asked for is the stored item's own maximum stack size.
        return remove(binSlot.getStack().func_77976_d(), false);
    }

    /**
     * Unlocks a locked bin; otherwise locks it to the stored item. An empty unlocked bin stays
     * unlocked.
     */
    public void onSneakRightClick(EntityPlayer player, EnumFacing side) {
        boolean lock = !binSlot.isLocked();
        ItemStack kind = binSlot.getStack();
        // Locking needs a stored item to lock to.
        if (lock && kind.func_190926_b()) return;
        // Unlocking passes the empty stack to clear the lock.
        binSlot.setLockStack(lock ? kind : ItemStack.field_190927_a);
        player.func_145747_a(new TextComponentString(LangUtils.localize(lock ? "tooltip.locked" : "tooltip.unlocked")));
    }

    /**
     * One entry while the bin holds items or a lock, else an empty list.
     */
    @Override
    public NBTTagList getInventory(Object... data) {
        NBTTagList list = new NBTTagList();
        // An empty, unlocked bin writes an empty list.
        if (!binSlot.isEmpty() || binSlot.isLocked()) list.func_74742_a(binSlot.serializeNBT());
        return list;
    }

    @Override
    public void setInventory(NBTTagList nbtTags, Object... data) {
        // Only the first entry is read; getInventory writes at most one.
        binSlot.deserializeNBT(nbtTags.func_150305_b(0));
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        // The stored item, its count and the lock, as the slot saves them.
        data.add(binSlot.serializeNBT());
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf dataStream) {
        super.handlePacketData(dataStream);
        // Read in the order getNetworkedData writes.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            binSlot.deserializeNBT(PacketHandler.readNBT(dataStream));
        }
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        // The tier is read before the items so the slot sees the saved tier while its contents
        // load.
        tier = BTier.byIndex(nbt.func_74762_e(ExtraUtils.TIER_NBT_KEY));
        // Type 10 asks for a list of compounds, the kind getInventory writes.
        setInventory(nbt.func_150295_c("Items", 10));
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        nbt.func_74768_a(ExtraUtils.TIER_NBT_KEY, tier.ordinal());
        nbt.func_74782_a("Items", getInventory());
    }

    @Override
    public AdvancedTier getExtraTier() {
        return tier.getAdvanceTier();
    }

    @Override
    public void setExtraTier(AdvancedTier tier) {
        // Tiers are mapped by ordinal; an ordinal BTier lacks gives ABSOLUTE.
        this.tier = BTier.byIndex(tier.ordinal());
    }

    @Override
    public Block getBlockForTier(AdvancedTier tier) {
        return ExtraBlocks.getBinBlock(tier);
    }
}
