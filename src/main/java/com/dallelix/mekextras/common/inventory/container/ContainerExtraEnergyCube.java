package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * Container of the energy cube screen: only the player's inventory.
 */
public class ContainerExtraEnergyCube extends ContainerExtraMachine<TileEntityExtraEnergyCube> {

    public ContainerExtraEnergyCube(InventoryPlayer inventory, TileEntityExtraEnergyCube tile) {
        // Passes 0 processes, so the screen lays out the inventory with no progress bars.
        super(inventory, tile, 0);
    }
}
