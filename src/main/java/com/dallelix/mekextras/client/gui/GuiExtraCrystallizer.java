/*
 * The crystallizer screen: GuiExtraMachine supplies every element, and this tile supplies the
 * progress.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraCrystallizer;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraCrystallizer;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 增强化学结晶器的界面。
 */
@SideOnly(Side.CLIENT)
public class GuiExtraCrystallizer extends GuiExtraMachine<TileEntityExtraCrystallizer> {

    public GuiExtraCrystallizer(InventoryPlayer inventory, TileEntityExtraCrystallizer tile) {
        // The tile's getScaledProgress is called per process index each time the bars are drawn.
        super(new ContainerExtraCrystallizer(inventory, tile), tile::getScaledProgress);
    }
}
