package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/**
 * 反应堆控制器容器
 * Container of the extra reactor controller: the structure's hohlraum slot, then the player inventory.
 */
public class ContainerExtraReactorController extends Container {

    private final TileEntityExtraReactorController tile;

    public ContainerExtraReactorController(InventoryPlayer inventory, TileEntityExtraReactorController tile) {
        this.tile = tile;
        // Only opened for a formed reactor, so the structure is there
        func_75146_a(tile.getStructureData().hohlraumSlot.createContainerSlot());
        // Player slots 9-35 become container slots 1-27, after the hohlraum slot at 0. Row 2,
        // column 8 is inventory slot 35, at (152, 120).
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                func_75146_a(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // The hotbar comes last, as container slots 28-36, all at y 142.
        for (int col = 0; col < 9; col++) {
            func_75146_a(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // The slot belongs to the structure, so the container closes once the reactor unforms
        return tile.isFormed();
    }
}
