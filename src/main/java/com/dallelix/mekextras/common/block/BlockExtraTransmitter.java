/*
 * Transmitter block bound to one TransmitterType and one AdvancedTier. The constructor writes the
 * type into the default state, metadata is always 0, and decoding any meta restores that same
 * type, so the type lives in the block instance rather than in metadata. Tile creation goes to
 * ExtraBlocks with the type and tier, and drops and pick-block both go through
 * ExtraUtils.getDropItem so they give the same stack. The creative list gets one plain stack of
 * this block.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.util.ExtraUtils;

import javax.annotation.Nonnull;

import mekanism.common.block.BlockTransmitter;
import mekanism.common.block.states.BlockStateTransmitter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockExtraTransmitter extends BlockTransmitter {

    private final BlockStateTransmitter.TransmitterType type;
    private final AdvancedTier tier;

    public BlockExtraTransmitter(BlockStateTransmitter.TransmitterType type, AdvancedTier tier) {
        this.type = type;
        this.tier = tier;
        // Setting the type on the default state means every state derived from func_176223_P
        // already carries this block's type.
        this.func_180632_j(this.func_176223_P().func_177226_a(BlockStateTransmitter.typeProperty, type));
    }

    public BlockStateTransmitter.TransmitterType getTransmitterType() {
        return type;
    }

    public AdvancedTier getExtraTier() {
        return tier;
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Nothing needs encoding, since each instance has exactly one type that func_176203_a
        // restores for any meta.
        return 0;
    }

    @Nonnull
    @Override
    @Deprecated
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(BlockStateTransmitter.typeProperty, type);
    }

    @Override
    public TileEntity func_149915_a(@Nonnull World world, int metadata) {
        return ExtraBlocks.createTransmitterTile(type, tier);
    }

    @Override
    protected ItemStack getDropItem(@Nonnull IBlockState state, @Nonnull IBlockAccess world, @Nonnull BlockPos pos) {
        return ExtraUtils.getDropItem(this, state, world, pos);
    }

    @Nonnull
    @Override
    public ItemStack getPickBlock(@Nonnull IBlockState state, RayTraceResult target, @Nonnull World world, @Nonnull BlockPos pos, EntityPlayer player) {
        // Reusing the drop logic means picking this block gives the same item as breaking it.
        return ExtraUtils.getDropItem(this, state, world, pos);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> list) {
        // Adds one stack regardless of the tab argument, carrying no extra tier or type data.
        list.add(new ItemStack(this));
    }
}
