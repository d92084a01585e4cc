package com.dallelix.mekextras.common.inventory.container;

import com.dallelix.mekextras.common.util.ExtraMachineGuiLayout;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

/**
 * Shared container of this mod's screens: the player inventory, centred under however many
 * progress bars the machine's processes need (none for the storage blocks).
 */
public class ContainerExtraMachine<TILE extends TileEntity> extends Container {
    public final TILE tile;
    public final int processes;

    public ContainerExtraMachine(InventoryPlayer inventory, TILE tile, int processes) {
        this.tile = tile;
        this.processes = processes;
        // The x shifts with the process count, so the inventory stays centred under however many
        // progress bars there are.
        int x = ExtraMachineGuiLayout.inventoryX(processes);
        // Slot index equals inventory index. Slot 9 lands at y 84 (66 + 1 * 18) and slot 35 at y
        // 120.
        for (int i = 0; i < 36; i++) {
            // Slots 0-8 are the hotbar at the bottom, 9-35 the three rows above it.
            func_75146_a(new Slot(inventory, i, x + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
        }
    }
}
