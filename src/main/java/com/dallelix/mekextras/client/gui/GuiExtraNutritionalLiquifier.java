/*
 * The nutritional liquifier screen, which takes its bars, power bar and labels from
 * GuiExtraMachine.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraNutritionalLiquifier;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraNutritionalLiquifier;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 增强营养液化器的界面。
 */
@SideOnly(Side.CLIENT)
public class GuiExtraNutritionalLiquifier extends GuiExtraMachine<TileEntityExtraNutritionalLiquifier> {

    public GuiExtraNutritionalLiquifier(InventoryPlayer inventory, TileEntityExtraNutritionalLiquifier tile) {
        // The tile's getScaledProgress feeds the bars, called once per process index each time
        // they are drawn.
        super(new ContainerExtraNutritionalLiquifier(inventory, tile), tile::getScaledProgress);
    }
}
