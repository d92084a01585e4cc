/*
 * Factory block bound to one ExtraFactoryTier and one IFactory.RecipeType. Each new tile comes
 * from ExtraFactoryTiles.forTier and gets the block's recipe type before it is returned.
 * getBlockForTier finds the block of another tier with the same recipe type. Every factory block
 * reports the shared ExtraGuiIds.FACTORY id.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.ExtraGuiIds;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.ExtraFactoryTier;
import com.dallelix.mekextras.common.tile.factory.ExtraFactoryTiles;
import com.dallelix.mekextras.common.tile.factory.TileEntityExtraFactory;

import mekanism.common.base.IFactory;
import mekanism.common.block.states.BlockStateMachine;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * 增强工厂方块。
 */
public class BlockExtraFactory extends BlockExtraMachine {
    private final ExtraFactoryTier tier;
    private final IFactory.RecipeType recipeType;

    public BlockExtraFactory(ExtraFactoryTier tier, IFactory.RecipeType recipeType) {
        super(Material.field_151573_f);
        this.tier = tier;
        this.recipeType = recipeType;
    }

    public ExtraFactoryTier getTier() {
        return tier;
    }

    public IFactory.RecipeType getRecipeType() {
        return recipeType;
    }

    private static BlockStateMachine.MachineType machineTypeFor(ExtraFactoryTier tier) {
        switch (tier) {
            case SUPREME:
                return BlockStateMachine.MachineType.ADVANCED_FACTORY;
            case COSMIC:
                return BlockStateMachine.MachineType.ELITE_FACTORY;
            case INFINITE:
                return BlockStateMachine.MachineType.ULTIMATE_FACTORY;
            default:
                return BlockStateMachine.MachineType.BASIC_FACTORY;
        }
    }

    @Override
    public int getGuiId() {
        return ExtraGuiIds.FACTORY;
    }

    public TileEntity func_149915_a(World world, int meta) {
        // forTier receives only the tier, so the recipe type has to be applied on the next line,
        // before the tile is handed out.
        TileEntityExtraFactory tile = ExtraFactoryTiles.forTier(tier);
        tile.setRecipeType(recipeType);
        return tile;
    }

    public Block getBlockForTier(AdvancedTier advancedTier) {
        // The conversion goes by position: the AdvancedTier's ordinal is passed to
        // ExtraFactoryTier.byIndex, so an AdvancedTier with ordinal 2 selects whatever byIndex
        // returns for 2. The recipe type is kept, so the result is the same kind of factory at the
        // mapped tier.
        return ExtraBlocks.getFactoryBlock(recipeType, ExtraFactoryTier.byIndex(advancedTier.ordinal()));
    }
}
