package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.TileEntityExtraChemicalTank;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * Container of the chemical tank screen: only the player's inventory.
 */
public class ContainerExtraChemicalTank extends ContainerExtraMachine<TileEntityExtraChemicalTank> {

    public ContainerExtraChemicalTank(InventoryPlayer inventory, TileEntityExtraChemicalTank tile) {
        // Passes 0 processes: the tank screen has no progress bars, only the player inventory.
        super(inventory, tile, 0);
    }
}
