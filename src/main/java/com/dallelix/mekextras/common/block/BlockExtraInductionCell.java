/*
 * Induction cell block bound to one ICTier. Each tile it creates gets that tier assigned straight
 * after construction, and getBlockForTier looks up the registered cell block for a requested tier
 * through ExtraBlocks.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.ICTier;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCell;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockExtraInductionCell extends BlockExtraMachine {
    private final ICTier tier;

    public BlockExtraInductionCell(ICTier tier) {
        super(Material.field_151573_f);
        this.tier = tier;
    }

    public ICTier getTier() {
        return tier;
    }

    public TileEntity func_149915_a(World world, int meta) {
        TileEntityExtraInductionCell cell = new TileEntityExtraInductionCell();
        // The tier goes onto the field after the no-argument constructor runs, so it is absent
        // while the tile is being constructed.
        cell.tier = tier;
        return cell;
    }

    public Block getBlockForTier(AdvancedTier advancedTier) {
        return ExtraBlocks.getInductionCellBlock(advancedTier);
    }
}
