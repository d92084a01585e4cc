/*
 * The chemical infuser screen: GuiExtraMachine lays it out and draws it, with the infuser tile as
 * the progress source.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraChemicalInfuser;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalInfuser;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 增强化学灌注器的界面。
 */
@SideOnly(Side.CLIENT)
public class GuiExtraChemicalInfuser extends GuiExtraMachine<TileEntityExtraChemicalInfuser> {

    public GuiExtraChemicalInfuser(InventoryPlayer inventory, TileEntityExtraChemicalInfuser tile) {
        // GuiExtraMachine calls the method reference with each process index whenever that
        // process's bar is drawn.
        super(new ContainerExtraChemicalInfuser(inventory, tile), tile::getScaledProgress);
    }
}
