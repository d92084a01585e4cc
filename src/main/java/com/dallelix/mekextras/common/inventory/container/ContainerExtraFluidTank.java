package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.TileEntityExtraFluidTank;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * Container of the fluid tank screen: only the player's inventory.
 */
public class ContainerExtraFluidTank extends ContainerExtraMachine<TileEntityExtraFluidTank> {

    public ContainerExtraFluidTank(InventoryPlayer inventory, TileEntityExtraFluidTank tile) {
        // Passes 0 processes, so the screen lays out the inventory with no progress bars.
        super(inventory, tile, 0);
    }
}
