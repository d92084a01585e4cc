/*
 * Sets up the isotopic centrifuge screen with the player's 36 inventory slots and no machine
 * slots, its process count passed on so the base can offset the inventory.
 */
package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraIsotopicCentrifuge;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * 增强同位素离心机的容器。
 */
public class ContainerExtraIsotopicCentrifuge extends ContainerExtraMachine<TileEntityExtraIsotopicCentrifuge> {

    public ContainerExtraIsotopicCentrifuge(InventoryPlayer inventory, TileEntityExtraIsotopicCentrifuge tile) {
        super(inventory, tile, tile.processes);
    }
}
