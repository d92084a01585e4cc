package com.dallelix.mekextras.client.gui;

import com.dallelix.mekextras.client.gui.element.GuiExtraReactorTab;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraReactorController;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 反应堆控制器界面
 * Main screen of a formed extra reactor: the hohlraum slot, whether it burns or can ignite, and
 * the stored energy; its tabs open the heat, fuel and stats views.
 */
@SideOnly(Side.CLIENT)
public class GuiExtraReactorController extends GuiMekanismTile<TileEntityExtraReactorController, ContainerExtraReactorController> {

    public GuiExtraReactorController(InventoryPlayer inventory, TileEntityExtraReactorController tile) {
        // The container wraps the controller, which holds the hohlraum slot this screen shows.
        super(tile, new ContainerExtraReactorController(inventory, tile));
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        // One tab per ReactorTab value, so a new value adds a tab here as well.
        for (GuiExtraReactorTab.ReactorTab tab : GuiExtraReactorTab.ReactorTab.values()) {
            addButton(new GuiExtraReactorTab(this, tileEntity, tab));
        }
    }

    @Override
    protected void drawForegroundText(int mouseX, int mouseY) {
        drawTitleText(new TextComponentString(tileEntity.func_70005_c_()), 6.0F);
        // Burning used up the hohlraum; a cold reactor tells whether the one in the slot can ignite it
        String status = tileEntity.isBurning() ? "gui.reactor.burning"
                : tileEntity.hasReadyHohlraum() ? "tooltip.readyForReaction" : "tooltip.insufficientFuel";
        // Status at y 18; the rows below start lower to leave space between them.
        field_146289_q.func_78276_b(LangUtils.localize("gui.status") + ": " + LangUtils.localize(status), 8, 18, titleTextColor());
        // Stored and maximum share one row at y 60.
        field_146289_q.func_78276_b(LangUtils.localize("gui.stored") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getEnergy())
                + "/" + MekanismUtils.getEnergyDisplay(tileEntity.getMaxEnergy()), 8, 60, titleTextColor());
        // Last tick's output, shown per tick.
        field_146289_q.func_78276_b(LangUtils.localize("gui.producing") + ": " + MekanismUtils.getEnergyDisplay(tileEntity.getLastOutput())
                + "/t", 8, 70, titleTextColor());
        super.drawForegroundText(mouseX, mouseY);
    }
}
