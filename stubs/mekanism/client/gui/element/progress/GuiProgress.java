// Stand-in for Mekanism: a progress bar.
package mekanism.client.gui.element.progress;

import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;

public class GuiProgress extends GuiElement {
    private final IProgressInfoHandler handler;

    public GuiProgress(IProgressInfoHandler handler, ProgressType type, IGuiWrapper gui, int x, int y) {
        super(gui, x, y, 0, 0);
        this.handler = handler;
    }

    // The bar is filled to the handler's progress.
    @Override
    public void renderBackground(int mouseX, int mouseY, float partialTicks) {
        gui.drawTexturedRect(x, y, 0, 0, (int) (handler.getProgress() * width), height);
    }
}
