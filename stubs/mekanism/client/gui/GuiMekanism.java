// Stand-in for Mekanism: base screen that keeps its gui elements, draws their text and passes clicks to them.
package mekanism.client.gui;

import java.util.ArrayList;
import java.util.List;
import mekanism.client.gui.element.GuiElement;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class GuiMekanism extends GuiContainer implements IGuiWrapper {
    public final List<GuiElement> guiElements = new ArrayList<>();

    protected GuiMekanism(Container container) {
        super(container);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        guiElements.clear();
        addGuiElements();
    }

    protected void addGuiElements() {
    }

    protected <T extends GuiElement> T addButton(T element) {
        guiElements.add(element);
        return element;
    }

    // mouseClicked: screen coordinates; elements are placed relative to the gui's corner.
    public void func_73864_a(int mouseX, int mouseY, int button) {
        // GuiContainer's mouseClicked is not called, so slot clicks do nothing here, unlike
        // Mekanism's screen, which calls it.
        int x = mouseX - field_147003_i, y = mouseY - field_147009_r;
        for (GuiElement element : new ArrayList<>(guiElements)) {
            if (element.isMouseOver(x, y)) {
                element.onClick(x, y);
            }
        }
    }

    /**
     * Draws nothing here, unlike Mekanism's screen, which draws its background and each element's
     * background in this layer.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        for (GuiElement element : guiElements) {
            element.renderForeground(mouseX, mouseY);
        }
        drawForegroundText(mouseX, mouseY);
    }

    protected void drawForegroundText(int mouseX, int mouseY) {
    }

    protected int titleTextColor() {
        return 0x404040;
    }

    protected void drawTitleText(ITextComponent text, float y) {
        drawCenteredTextScaledBound(text, field_146999_f - 8, y, titleTextColor());
    }

    protected void drawCenteredTextScaledBound(ITextComponent text, float maxLength, float y, int color) {
        float width = Math.min(maxLength, field_146289_q.func_78256_a(text.func_150254_d()));
        drawString(text, (int) ((field_146999_f - width) / 2), (int) y, color);
    }
}
