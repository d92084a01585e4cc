package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCasing;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/**
 * Container of the induction matrix screen: only the player's inventory.
 */
public class ContainerExtraInductionMatrix extends Container {

    public ContainerExtraInductionMatrix(InventoryPlayer inventory, TileEntityExtraInductionCasing tile) {
        for (int i = 0; i < 36; i++) {
            // Slots 0-8 are the hotbar at the bottom, 9-35 the three rows above it.
            func_75146_a(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
        }
    }
}
