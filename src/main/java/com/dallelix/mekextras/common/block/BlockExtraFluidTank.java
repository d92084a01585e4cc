/*
 * Tiered fluid tank block with a selection box narrower than a full block; each tile it creates
 * carries the block's FTTier. It reports ExtraGuiIds.FLUID_TANK as its GUI id. getBlockForTier
 * maps a requested tier to the registered tank block through ExtraBlocks.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.ExtraGuiIds;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.FTTier;
import com.dallelix.mekextras.common.tile.TileEntityExtraFluidTank;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * 流体储罐方块。
 */
public class BlockExtraFluidTank extends BlockExtraMachine {
    private final FTTier tier;
    /**
     * Runs from 0.125 to 0.875 on X and Z, a centred square 0.75 of a block wide, over the full
     * height.
     */
    private static final AxisAlignedBB TANK_BOUNDS = new AxisAlignedBB(0.125, 0.0, 0.125, 0.875, 1.0, 0.875);

    public BlockExtraFluidTank(FTTier tier) {
        super(Material.field_151573_f);
        this.tier = tier;
    }

    public FTTier getTier() {
        return tier;
    }

    /**
     * One shared box is returned for every state, world and position.
     */
    @Deprecated
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return TANK_BOUNDS;
    }

    @Override
    public int getGuiId() {
        return ExtraGuiIds.FLUID_TANK;
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityExtraFluidTank(tier);
    }

    public Block getBlockForTier(AdvancedTier advancedTier) {
        return ExtraBlocks.getFluidTankBlock(advancedTier);
    }
}
