/*
 * Sets up the chemical infuser screen with only the player's 36 inventory slots, passing
 * tile.processes so the shared base lays the inventory out by that process count.
 */
package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalInfuser;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * 增强化学灌注器的容器。
 */
public class ContainerExtraChemicalInfuser extends ContainerExtraMachine<TileEntityExtraChemicalInfuser> {

    public ContainerExtraChemicalInfuser(InventoryPlayer inventory, TileEntityExtraChemicalInfuser tile) {
        super(inventory, tile, tile.processes);
    }
}
