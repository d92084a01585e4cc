/*
 * Sets up a factory screen with only the player's inventory slots, using tile.processes so the
 * shared base positions them by the process count.
 */
package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.factory.TileEntityExtraFactory;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * 增强工厂的容器。
 */
public class ContainerExtraFactory extends ContainerExtraMachine<TileEntityExtraFactory> {

    public ContainerExtraFactory(InventoryPlayer inventory, TileEntityExtraFactory tile) {
        super(inventory, tile, tile.processes);
    }
}
