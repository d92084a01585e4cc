// Stand-in for Mekanism: a scroll bar; the mouse wheel moves it one element per step.
package mekanism.client.gui.element.scroll;

import java.util.function.IntSupplier;
import mekanism.client.gui.IGuiWrapper;

public class GuiScrollBar extends GuiScrollableElement {
    public GuiScrollBar(IGuiWrapper gui, int x, int y, int height, IntSupplier maxElements, IntSupplier focusedElements) {
        super(gui, x, y, 14, height, maxElements, focusedElements);
    }

    // A positive wheel delta scrolls up (towards the first element).
    public void adjustScroll(int delta) {
        scroll = getCurrentSelection() - Integer.signum(delta);
    }
}
