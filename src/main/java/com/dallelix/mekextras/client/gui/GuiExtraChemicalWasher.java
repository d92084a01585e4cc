/*
 * The chemical washer screen, which uses GuiExtraMachine for its bars and labels.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraChemicalWasher;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalWasher;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 增强化学清洗机的界面。
 */
@SideOnly(Side.CLIENT)
public class GuiExtraChemicalWasher extends GuiExtraMachine<TileEntityExtraChemicalWasher> {

    public GuiExtraChemicalWasher(InventoryPlayer inventory, TileEntityExtraChemicalWasher tile) {
        // The progress function takes a process index and gives back that process's progress for
        // its bar.
        super(new ContainerExtraChemicalWasher(inventory, tile), tile::getScaledProgress);
    }
}
