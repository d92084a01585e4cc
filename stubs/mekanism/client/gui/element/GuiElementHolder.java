// Stand-in for Mekanism: a background panel holding other elements.
package mekanism.client.gui.element;

import mekanism.client.gui.IGuiWrapper;

public class GuiElementHolder extends GuiElement {
    public GuiElementHolder(IGuiWrapper gui, int x, int y, int width, int height) {
        super(gui, x, y, width, height);
    }
}
