/*
 * Tiered machine block whose tier, tile factory and GUI id are fixed at construction; each new
 * tile entity is built by passing the stored tier to the factory, with the world and metadata
 * arguments unused.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.common.tier.ExtraMachineTier;

import java.util.function.Function;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockExtraMoreMachine extends BlockExtraMachine {

    private final ExtraMachineTier tier;
    private final Function<ExtraMachineTier, TileEntity> tileFactory;
    private final int guiId;

    public BlockExtraMoreMachine(ExtraMachineTier tier, Function<ExtraMachineTier, TileEntity> tileFactory, int guiId) {
        super(Material.field_151573_f);
        this.tier = tier;
        this.tileFactory = tileFactory;
        this.guiId = guiId;
    }

    public ExtraMachineTier getTier() {
        return tier;
    }

    @Override
    public int getGuiId() {
        return guiId;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        // The factory alone decides the tile class; every call passes the same tier.
        return this.tileFactory.apply(this.tier);
    }
}
