/*
 * Sets up the chemical washer screen holding only the player's inventory, forwarding
 * tile.processes so ExtraMachineGuiLayout can offset the inventory by the process count.
 */
package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalWasher;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * 增强化学清洗机的容器。
 */
public class ContainerExtraChemicalWasher extends ContainerExtraMachine<TileEntityExtraChemicalWasher> {

    public ContainerExtraChemicalWasher(InventoryPlayer inventory, TileEntityExtraChemicalWasher tile) {
        super(inventory, tile, tile.processes);
    }
}
