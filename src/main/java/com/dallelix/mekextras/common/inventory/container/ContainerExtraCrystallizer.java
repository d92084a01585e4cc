/*
 * Sets up the crystallizer screen with the player's 36 inventory slots and no machine slots,
 * forwarding tile.processes so the base positions them by that count.
 */
package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraCrystallizer;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * 增强化学结晶器的容器。
 */
public class ContainerExtraCrystallizer extends ContainerExtraMachine<TileEntityExtraCrystallizer> {

    public ContainerExtraCrystallizer(InventoryPlayer inventory, TileEntityExtraCrystallizer tile) {
        super(inventory, tile, tile.processes);
    }
}
