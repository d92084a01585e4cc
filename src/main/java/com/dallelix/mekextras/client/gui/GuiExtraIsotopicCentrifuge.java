/*
 * The isotopic centrifuge screen, drawn entirely by GuiExtraMachine with the centrifuge tile's
 * progress.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraIsotopicCentrifuge;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraIsotopicCentrifuge;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 增强同位素离心机的界面。
 */
@SideOnly(Side.CLIENT)
public class GuiExtraIsotopicCentrifuge extends GuiExtraMachine<TileEntityExtraIsotopicCentrifuge> {

    public GuiExtraIsotopicCentrifuge(InventoryPlayer inventory, TileEntityExtraIsotopicCentrifuge tile) {
        // GuiExtraMachine calls getScaledProgress with each process index to fill the matching
        // bar.
        super(new ContainerExtraIsotopicCentrifuge(inventory, tile), tile::getScaledProgress);
    }
}
