// Stand-in for Mekanism: a vertical energy bar (draws nothing).
package mekanism.client.gui.element;

import mekanism.client.gui.IGuiWrapper;

public class GuiPowerBar extends GuiElement {
    public GuiPowerBar(IGuiWrapper gui, int x, int y) {
        super(gui, x, y, 6, 54);
    }
}
