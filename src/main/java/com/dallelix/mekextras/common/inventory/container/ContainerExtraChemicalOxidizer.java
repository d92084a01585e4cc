/*
 * Sets up the chemical oxidizer screen with only the player's 36 inventory slots; tile.processes
 * decides, through the shared base, where the inventory sits.
 */
package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalOxidizer;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * 增强化学氧化机的容器。
 */
public class ContainerExtraChemicalOxidizer extends ContainerExtraMachine<TileEntityExtraChemicalOxidizer> {

    public ContainerExtraChemicalOxidizer(InventoryPlayer inventory, TileEntityExtraChemicalOxidizer tile) {
        super(inventory, tile, tile.processes);
    }
}
