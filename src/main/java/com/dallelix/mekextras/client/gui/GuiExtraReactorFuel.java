/*
 * Shows the fuel view of a formed extra reactor: the two rich fuel tanks, the mixed fuel, and the
 * injection rate. Its tabs lead to the heat and stats views. The - and + buttons request a new
 * rate from the server with a tile packet, and the screen reads the rate back from the client-side
 * tile when it draws.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.client.gui.element.GuiExtraReactorTab;
import com.dallelix.mekextras.common.registries.ExtraFluids;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;

import mekanism.api.TileNetworkList;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.GuiElement;
import mekanism.common.Mekanism;
import mekanism.common.inventory.container.ContainerNull;
import mekanism.common.network.PacketTileEntity;
import mekanism.common.util.LangUtils;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 反应堆燃料界面
 * Fuel view of the extra reactor: the rich naquadah, rich uranium and fuel tanks, and the
 * injection rate, stepped with its - and + buttons.
 */
@SideOnly(Side.CLIENT)
public class GuiExtraReactorFuel extends GuiMekanismTile<TileEntityExtraReactorController, ContainerNull> {

    public GuiExtraReactorFuel(InventoryPlayer inventory, TileEntityExtraReactorController tile) {
        // This view has no slots, so it uses Mekanism's ContainerNull, built from the player and
        // the tile.
        super(tile, new ContainerNull(inventory.field_70458_d, tile));
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        // Only the two other views get tabs here; there is no tab for the fuel view itself.
        addButton(new GuiExtraReactorTab(this, tileEntity, GuiExtraReactorTab.ReactorTab.HEAT));
        addButton(new GuiExtraReactorTab(this, tileEntity, GuiExtraReactorTab.ReactorTab.STATS));
        // Steps of 2, since the reactor only injects even amounts
        addButton(new RateButton(130, 64, -2));
        // The + button sits at x 148, just right of the - button at x 130, with the same y of 64.
        addButton(new RateButton(148, 64, 2));
    }

    @Override
    protected void drawForegroundText(int mouseX, int mouseY) {
        drawTitleText(new TextComponentString(tileEntity.func_70005_c_()), 6.0F);
        // The two rich fuels go through stored() because their tanks can be null, while the mixed
        // fuel comes straight from getStoredFuel. All three rows share one capacity.
        String[] lines = {
                ExtraFluids.RICH_NAQUADAH_FUEL.getLocalizedName() + ": " + stored(tileEntity.getRichNaquadahTank()) + "/" + tileEntity.getFuelCapacity(),
                ExtraFluids.RICH_URANIUM_FUEL.getLocalizedName() + ": " + stored(tileEntity.getRichUraniumTank()) + "/" + tileEntity.getFuelCapacity(),
                ExtraFluids.NAQUADAH_URANIUM_FUEL.getLocalizedName() + ": " + tileEntity.getStoredFuel() + "/" + tileEntity.getFuelCapacity(),
                LangUtils.localize("gui.injectionRate") + ": " + tileEntity.getInjectionRate() + " mB/t"};
        for (int i = 0; i < lines.length; i++) {
            // Rows are 15 apart from y 20, at y 20, 35, 50 and 65.
            field_146289_q.func_78276_b(lines[i], 8, 20 + 15 * i, titleTextColor());
        }
        super.drawForegroundText(mouseX, mouseY);
    }

    private static int stored(IExtendedGasTank tank) {
        // The tanks are gone once the reactor unforms under an open screen
        return tank == null ? 0 : tank.getStored();
    }

    private void setInjectionRate(int rate) {
        // The rate follows the leading 1; the server rounds it to an even value in 2..98
        Mekanism.packetHandler.sendToServer(new PacketTileEntity.TileEntityMessage(tileEntity, TileNetworkList.withContents(1, rate)));
    }

    /**
     * A 16 by 14 element that requests the current rate plus its step on each click.
     */
    private class RateButton extends GuiElement {

        private final int step;

        RateButton(int x, int y, int step) {
            super(GuiExtraReactorFuel.this, x, y, 16, 14);
            this.step = step;
        }

        @Override
        public void onClick(int mouseX, int mouseY) {
            // For example, with a rate of 10, the - button sends 8 and the + button sends 12. The
            // value is based on the rate the client-side tile currently holds.
            setInjectionRate(tileEntity.getInjectionRate() + step);
        }

        @Override
        public void renderForeground(int mouseX, int mouseY) {
            // The label is "-" for a negative step and "+" otherwise, drawn 5 across and 3 down
            // from the button's corner in colour 0x404040.
            gui.drawString(new TextComponentString(step < 0 ? "-" : "+"), x + 5, y + 3, 0x404040);
        }
    }
}
