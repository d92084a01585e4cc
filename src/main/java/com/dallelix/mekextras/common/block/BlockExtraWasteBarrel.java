/*
 * Tiered radioactive waste barrel block: each instance holds an RWBTier, builds its tile through
 * TileEntityLargeCapRadioactiveWasteBarrel.create with that tier, and returns one narrower box
 * from both bounding methods. getBlockForTier looks up a barrel block for an AdvancedTier through
 * ExtraBlocks.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.RWBTier;
import com.dallelix.mekextras.common.tile.TileEntityLargeCapRadioactiveWasteBarrel;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockExtraWasteBarrel extends BlockExtraMachine {

    /**
     * Inset 0.125 on each X and Z side and full height, so the box is 0.75 wide and deep.
     */
    private static final AxisAlignedBB BARREL_BOUNDS = new AxisAlignedBB(0.125, 0.0, 0.125, 0.875, 1.0, 0.875);

    private final RWBTier tier;

    public BlockExtraWasteBarrel(RWBTier tier) {
        super(Material.field_151573_f);
        this.tier = tier;
    }

    public RWBTier getTier() {
        return tier;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return TileEntityLargeCapRadioactiveWasteBarrel.create(tier);
    }

    public Block getBlockForTier(AdvancedTier advancedTier) {
        // This instance's own tier plays no part; the argument alone picks the block.
        return ExtraBlocks.getWasteBarrelBlock(advancedTier);
    }

    @Override
    @Deprecated
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return BARREL_BOUNDS;
    }

    @Override
    @Deprecated
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Same box as func_185496_a, so both queries agree.
        return BARREL_BOUNDS;
    }
}
