/*
 * The factory screen: GuiExtraMachine draws one progress bar for each of the factory's processes.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraFactory;
import com.dallelix.mekextras.common.tile.factory.TileEntityExtraFactory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 增强工厂的界面。
 */
@SideOnly(Side.CLIENT)
public class GuiExtraFactory extends GuiExtraMachine<TileEntityExtraFactory> {

    public GuiExtraFactory(InventoryPlayer inventory, TileEntityExtraFactory tile) {
        // The number of processes comes from the container, and each bar's value comes from this
        // method reference.
        super(new ContainerExtraFactory(inventory, tile), tile::getScaledProgress);
    }
}
