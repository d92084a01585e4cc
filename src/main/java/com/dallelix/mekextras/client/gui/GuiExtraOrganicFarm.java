/*
 * The organic farm screen: GuiExtraMachine lays out the elements, and this tile gives the
 * progress.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraOrganicFarm;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraOrganicFarm;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 增强有机农场的界面。
 */
@SideOnly(Side.CLIENT)
public class GuiExtraOrganicFarm extends GuiExtraMachine<TileEntityExtraOrganicFarm> {

    public GuiExtraOrganicFarm(InventoryPlayer inventory, TileEntityExtraOrganicFarm tile) {
        // GuiExtraMachine asks this method reference for each process's progress by its index.
        super(new ContainerExtraOrganicFarm(inventory, tile), tile::getScaledProgress);
    }
}
