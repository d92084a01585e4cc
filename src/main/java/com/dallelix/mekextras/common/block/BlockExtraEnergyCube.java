/*
 * Energy cube block that keeps one ECTier, given when it is built; every tile it creates gets that
 * tier, and its GUI id is the shared energy cube screen.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.ExtraGuiIds;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.ECTier;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * 能量立方方块。
 * Energy cube block; its tier sets the tile's capacity and output.
 */
public class BlockExtraEnergyCube extends BlockExtraMachine {
    private final ECTier tier;

    public BlockExtraEnergyCube(ECTier tier) {
        super(Material.field_151573_f);
        this.tier = tier;
    }

    public ECTier getTier() {
        return tier;
    }

    @Override
    public int getGuiId() {
        return ExtraGuiIds.ENERGY_CUBE;
    }

    /**
     * The meta value is ignored: the new tile's tier comes only from this block.
     */
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityExtraEnergyCube(tier);
    }

    /**
     * Looks up the registered energy cube block for the given AdvancedTier, without using this
     * block's own tier.
     */
    public Block getBlockForTier(AdvancedTier advancedTier) {
        return ExtraBlocks.getEnergyCubeBlock(advancedTier);
    }
}
