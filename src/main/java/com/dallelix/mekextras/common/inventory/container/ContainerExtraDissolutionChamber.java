/*
 * Sets up the dissolution chamber screen containing only the player's inventory; the tile's
 * process count reaches ExtraMachineGuiLayout through the base constructor and sets the
 * inventory's horizontal offset.
 */
package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraDissolutionChamber;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * 增强化学溶解室的容器。
 */
public class ContainerExtraDissolutionChamber extends ContainerExtraMachine<TileEntityExtraDissolutionChamber> {

    public ContainerExtraDissolutionChamber(InventoryPlayer inventory, TileEntityExtraDissolutionChamber tile) {
        super(inventory, tile, tile.processes);
    }
}
