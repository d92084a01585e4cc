/*
 * The dissolution chamber screen, which relies on GuiExtraMachine for its layout, progress bars
 * and power bar.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraDissolutionChamber;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraDissolutionChamber;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 增强化学溶解室的界面。
 */
@SideOnly(Side.CLIENT)
public class GuiExtraDissolutionChamber extends GuiExtraMachine<TileEntityExtraDissolutionChamber> {

    public GuiExtraDissolutionChamber(InventoryPlayer inventory, TileEntityExtraDissolutionChamber tile) {
        // The method reference lets each progress bar ask the tile for the progress of its own
        // process index.
        super(new ContainerExtraDissolutionChamber(inventory, tile), tile::getScaledProgress);
    }
}
