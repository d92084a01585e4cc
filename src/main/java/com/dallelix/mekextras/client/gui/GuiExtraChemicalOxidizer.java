/*
 * The chemical oxidizer screen, which gets all of its layout and drawing from GuiExtraMachine.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraChemicalOxidizer;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalOxidizer;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 增强化学氧化机的界面。
 */
@SideOnly(Side.CLIENT)
public class GuiExtraChemicalOxidizer extends GuiExtraMachine<TileEntityExtraChemicalOxidizer> {

    public GuiExtraChemicalOxidizer(InventoryPlayer inventory, TileEntityExtraChemicalOxidizer tile) {
        // getScaledProgress is read once per process bar, with that bar's index, on every draw.
        super(new ContainerExtraChemicalOxidizer(inventory, tile), tile::getScaledProgress);
    }
}
