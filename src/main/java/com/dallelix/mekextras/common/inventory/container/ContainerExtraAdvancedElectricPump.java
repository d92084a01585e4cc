package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.machine.TileEntityAdvancedElectricPump;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * Container of the advanced electric pump screen: only the player's inventory.
 */
public class ContainerExtraAdvancedElectricPump extends ContainerExtraMachine<TileEntityAdvancedElectricPump> {

    public ContainerExtraAdvancedElectricPump(InventoryPlayer inventory, TileEntityAdvancedElectricPump tile) {
        // Passes 0 processes: the pump screen has no progress bars, only the player inventory.
        super(inventory, tile, 0);
    }
}
