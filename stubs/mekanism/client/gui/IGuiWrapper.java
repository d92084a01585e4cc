// Stand-in for Mekanism: what gui elements draw on; text goes through the font renderer.
package mekanism.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public interface IGuiWrapper {
    default void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
    }

    default void drawString(ITextComponent text, int x, int y, int color) {
        Minecraft.func_71410_x().field_71466_p.func_78276_b(text.func_150254_d(), x, y, color);
    }
}
