/*
 * Sets up the nutritional liquifier screen holding only the player's inventory, with
 * tile.processes forwarded so ExtraMachineGuiLayout decides where those 36 slots go.
 */
package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraNutritionalLiquifier;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * 增强营养液化器的容器。
 */
public class ContainerExtraNutritionalLiquifier extends ContainerExtraMachine<TileEntityExtraNutritionalLiquifier> {

    public ContainerExtraNutritionalLiquifier(InventoryPlayer inventory, TileEntityExtraNutritionalLiquifier tile) {
        super(inventory, tile, tile.processes);
    }
}
