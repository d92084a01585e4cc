/*
 * Shows the stats view of a formed extra reactor: the ignition temperature, then a passive block
 * and an active block, each headed by its own label, then the laser charges. Every figure is asked
 * from the controller tile on each draw. The passive block passes false to the temperature and
 * minimum-injection calls, and the active block passes true, so one flag picks between the two
 * cases. Tabs lead to the heat and fuel views.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.client.gui.element.GuiExtraReactorTab;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.common.inventory.container.ContainerNull;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 反应堆统计界面
 * Stats view of the extra reactor: what it reaches air-cooled (passive) and water-cooled
 * (active) at the current injection rate, and its laser charges.
 */
@SideOnly(Side.CLIENT)
public class GuiExtraReactorStats extends GuiMekanismTile<TileEntityExtraReactorController, ContainerNull> {

    public GuiExtraReactorStats(InventoryPlayer inventory, TileEntityExtraReactorController tile) {
        // This view has no slots and uses ContainerNull, with the player and the tile.
        super(tile, new ContainerNull(inventory.field_70458_d, tile));
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        // Only the heat and fuel views get tabs here.
        addButton(new GuiExtraReactorTab(this, tileEntity, GuiExtraReactorTab.ReactorTab.HEAT));
        addButton(new GuiExtraReactorTab(this, tileEntity, GuiExtraReactorTab.ReactorTab.FUEL));
    }

    @Override
    protected void drawForegroundText(int mouseX, int mouseY) {
        drawTitleText(new TextComponentString(tileEntity.func_70005_c_()), 6.0F);
        // The passive generation row passes false twice, and the active block's steam row passes
        // false to getSteamPerTick. The two section headers are label-only rows, with no value
        // after them.
        String[] lines = {
                LangUtils.localize("gui.ignitionTemperature") + ": " + Math.round(tileEntity.getIgnitionTemperature()) + " K",
                LangUtils.localize("gui.passive"),
                LangUtils.localize("gui.maxPlasma") + ": " + Math.round(tileEntity.getMaxPlasmaTemperature(false)) + " K",
                LangUtils.localize("gui.maxCasing") + ": " + Math.round(tileEntity.getMaxCasingTemperature(false)) + " K",
                LangUtils.localize("gui.passiveGeneration") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getPassiveGeneration(false, false)) + "/t",
                LangUtils.localize("gui.minInject") + ": " + tileEntity.getMinInjectionRate(false),
                LangUtils.localize("gui.active"),
                LangUtils.localize("gui.maxPlasma") + ": " + Math.round(tileEntity.getMaxPlasmaTemperature(true)) + " K",
                LangUtils.localize("gui.maxCasing") + ": " + Math.round(tileEntity.getMaxCasingTemperature(true)) + " K",
                LangUtils.localize("gui.steamProduction") + ": " + tileEntity.getSteamPerTick(false) + " mB/t",
                LangUtils.localize("gui.minInject") + ": " + tileEntity.getMinInjectionRate(true),
                LangUtils.localize("gui.laserCharges") + ": " + tileEntity.getLaserCharges() + "/" + tileEntity.getMaxLaserCharges()};
        for (int i = 0; i < lines.length; i++) {
            // Twelve rows at 11-unit steps from y 18 reach y 18 + 11 × 11 = 139 for the laser
            // charge row.
            field_146289_q.func_78276_b(lines[i], 8, 18 + 11 * i, titleTextColor());
        }
        // The base class draws last, after all twelve rows.
        super.drawForegroundText(mouseX, mouseY);
    }
}
