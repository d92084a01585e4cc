/*
 * Tiered chemical tank block with a selection box narrower than a full block; each tile it creates
 * carries the block's CTTier. It reports ExtraGuiIds.CHEMICAL_TANK as its GUI id. getBlockForTier
 * maps a requested tier to the registered tank block through ExtraBlocks.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.ExtraGuiIds;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.CTTier;
import com.dallelix.mekextras.common.tile.TileEntityExtraChemicalTank;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * 化学品储罐方块。
 */
public class BlockExtraChemicalTank extends BlockExtraMachine {
    private final CTTier tier;
    /**
     * Runs from 0.1875 to 0.8125 on X and Z, a centred square 0.625 of a block wide, over the full
     * height from 0 to 1.
     */
    private static final AxisAlignedBB TANK_BOUNDS = new AxisAlignedBB(0.1875, 0.0, 0.1875, 0.8125, 1.0, 0.8125);

    public BlockExtraChemicalTank(CTTier tier) {
        super(Material.field_151573_f);
        this.tier = tier;
    }

    public CTTier getTier() {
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
        return ExtraGuiIds.CHEMICAL_TANK;
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityExtraChemicalTank(tier);
    }

    public Block getBlockForTier(AdvancedTier advancedTier) {
        return ExtraBlocks.getChemicalTankBlock(advancedTier);
    }
}
