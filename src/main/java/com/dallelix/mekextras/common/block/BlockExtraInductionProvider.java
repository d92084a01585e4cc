/*
 * Induction provider block bound to one IPTier. Each tile it creates gets that tier assigned
 * straight after construction, and getBlockForTier looks up the registered provider block for a
 * requested tier through ExtraBlocks.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.IPTier;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionProvider;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockExtraInductionProvider extends BlockExtraMachine {
    private final IPTier tier;

    public BlockExtraInductionProvider(IPTier tier) {
        super(Material.field_151573_f);
        this.tier = tier;
    }

    public IPTier getTier() {
        return tier;
    }

    public TileEntity func_149915_a(World world, int meta) {
        TileEntityExtraInductionProvider provider = new TileEntityExtraInductionProvider();
        // The tier goes onto the field after the no-argument constructor runs, so it is absent
        // while the tile is being constructed.
        provider.tier = tier;
        return provider;
    }

    public Block getBlockForTier(AdvancedTier advancedTier) {
        return ExtraBlocks.getInductionProviderBlock(advancedTier);
    }
}
