/*
 * Sets up the organic farm screen with only the player's 36 inventory slots, laid out by the
 * shared base from the tile's process count.
 */
package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraOrganicFarm;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * 增强有机农场的容器。
 */
public class ContainerExtraOrganicFarm extends ContainerExtraMachine<TileEntityExtraOrganicFarm> {

    public ContainerExtraOrganicFarm(InventoryPlayer inventory, TileEntityExtraOrganicFarm tile) {
        super(inventory, tile, tile.processes);
    }
}
