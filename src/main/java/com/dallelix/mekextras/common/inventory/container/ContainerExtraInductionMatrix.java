package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCasing;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * Container of the induction matrix screen: only the player's inventory.
 */
public class ContainerExtraInductionMatrix extends ContainerExtraMachine<TileEntityExtraInductionCasing> {

    public ContainerExtraInductionMatrix(InventoryPlayer inventory, TileEntityExtraInductionCasing tile) {
        // Passes 0 processes: the matrix screen has no progress bars, only the player inventory.
        super(inventory, tile, 0);
    }
}
