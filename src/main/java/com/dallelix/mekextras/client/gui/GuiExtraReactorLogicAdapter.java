/*
 * Client screen for a reactor logic adapter tile that lists its logic modes in a scrollable column
 * of four buttons and prints the current mode and status below. A button click goes to
 * changeLogic, which only sends a packet. The labels and the current mode are read from the tile
 * each time, so the screen keeps no mode of its own. The scroll bar made in addGuiElements is
 * shared by the buttons and by mouse-wheel input.
 */
package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorLogicAdapter;

import java.io.IOException;

import mekanism.api.EnumColor;
import mekanism.api.TileNetworkList;
import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.GuiElementHolder;
import mekanism.client.gui.element.scroll.GuiScrollBar;
import mekanism.common.Mekanism;
import mekanism.common.inventory.container.ContainerNull;
import mekanism.common.network.PacketTileEntity;
import mekanism.common.util.LangUtils;
import mekanism.generators.client.gui.element.button.ReactorLogicButton;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

@SideOnly(Side.CLIENT)
public class GuiExtraReactorLogicAdapter extends GuiMekanismTile<TileEntityExtraReactorLogicAdapter, ContainerNull> {

    /**
     * Slots visible at once, also given to the scroll bar as its page size, so modes beyond four
     * are reached by scrolling.
     */
    private static final int DISPLAY_COUNT = 4;

    private GuiScrollBar scrollBar;

    public GuiExtraReactorLogicAdapter(InventoryPlayer inventory, TileEntityExtraReactorLogicAdapter tile) {
        super(tile, new ContainerNull(inventory.field_70458_d, tile));
        // The foreground text later uses this field minus 8 as its width bound, so that bound
        // grows by 20 too.
        field_146999_f += 20;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        addButton(new GuiElementHolder(this, 26, 31, 130, 90));
        scrollBar = addButton(new GuiScrollBar(this, 156, 31, 90, () -> TileEntityExtraReactorLogicAdapter.ReactorLogic.values().length, () -> DISPLAY_COUNT));
        // Buttons sit 22 apart from y 32, so the fourth starts at 98 and fits the 90-high holder
        // at y 31; each gets its slot index plus the scroll selection, and only DISABLED is shown
        // in red.
        for (int i = 0; i < DISPLAY_COUNT; i++) {
            addButton(new ReactorLogicButton(
                    this,
                    27,
                    32 + 22 * i,
                    i,
                    scrollBar::getCurrentSelection,
                    TileEntityExtraReactorLogicAdapter.ReactorLogic::values,
                    tileEntity::getLogicMode,
                    mode -> new TextComponentString(EnumColor.WHITE + mode.getLabel()),
                    TileEntityExtraReactorLogicAdapter.ReactorLogic::getDescription,
                    TileEntityExtraReactorLogicAdapter.ReactorLogic::getRenderStack,
                    mode -> mode == TileEntityExtraReactorLogicAdapter.ReactorLogic.DISABLED ? EnumColor.RED : EnumColor.DARK_GREEN,
                    this::changeLogic));
        }
    }

    @Override
    protected void drawForegroundText(int mouseX, int mouseY) {
        drawTitleText(new TextComponentString(tileEntity.func_70005_c_()), 6.0F);
        drawCenteredTextScaledBound(
                new TextComponentString(LangUtils.localize("reactor.logic.mode") + ": " + EnumColor.RED + tileEntity.getLogicMode().getLabel()),
                field_146999_f - 8, 123.0F, titleTextColor());
        drawCenteredTextScaledBound(
                new TextComponentString(LangUtils.localize("gui.status") + ": " + EnumColor.RED + LangUtils.localize(tileEntity.getStatusTranslationKey())),
                field_146999_f - 8, 136.0F, titleTextColor());
        super.drawForegroundText(mouseX, mouseY);
    }

    private void changeLogic(TileEntityExtraReactorLogicAdapter.ReactorLogic type) {
        // Sends id 0 with the mode's ordinal, which depends on the enum's declaration order.
        Mekanism.packetHandler.sendToServer(new PacketTileEntity.TileEntityMessage(tileEntity, TileNetworkList.withContents(0, type.ordinal())));
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int delta = Mouse.getEventDWheel();
        // Skipped when the wheel did not move, and when addGuiElements has not yet created the
        // bar.
        if (delta != 0 && scrollBar != null) {
            scrollBar.adjustScroll(delta);
        }
    }
}
