// Stand-in for Mekanism: a side tab left of the gui; a click runs its type's onClick.
package mekanism.client.gui.element.tab;

import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;
import net.minecraft.tileentity.TileEntity;

public class GuiTabElementType<TILE extends TileEntity, TAB extends TabType<TILE>> extends GuiElement {
    protected final TILE tile;
    protected final TAB tabType;

    public GuiTabElementType(IGuiWrapper gui, TILE tile, TAB type) {
        super(gui, -26, type.getYPos(), 26, 26);
        this.tile = tile;
        tabType = type;
    }

    @Override
    public void onClick(int mouseX, int mouseY) {
        tabType.onClick(tile);
    }
}
