// Stand-in for Mekanism: a gui element placed relative to its gui's corner; drawing does nothing.
package mekanism.client.gui.element;

import mekanism.client.gui.IGuiWrapper;

public abstract class GuiElement {
    protected final IGuiWrapper gui;
    public final int x, y, width, height;

    protected GuiElement(IGuiWrapper gui, int x, int y, int width, int height) {
        this.gui = gui;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void onClick(int mouseX, int mouseY) {
    }

    public void renderForeground(int mouseX, int mouseY) {
    }

    public void renderBackground(int mouseX, int mouseY, float partialTicks) {
    }
}
