// Stand-in for Mekanism: an element showing a scrolled window of a list.
package mekanism.client.gui.element.scroll;

import java.util.function.IntSupplier;
import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;

public abstract class GuiScrollableElement extends GuiElement {
    protected final IntSupplier maxElements, focusedElements;
    protected int scroll;

    protected GuiScrollableElement(IGuiWrapper gui, int x, int y, int width, int height, IntSupplier maxElements, IntSupplier focusedElements) {
        super(gui, x, y, width, height);
        this.maxElements = maxElements;
        this.focusedElements = focusedElements;
    }

    // Index of the first shown element: 0 to (all - shown).
    public int getCurrentSelection() {
        return Math.max(0, Math.min(scroll, maxElements.getAsInt() - focusedElements.getAsInt()));
    }
}
