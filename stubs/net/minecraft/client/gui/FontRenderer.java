// Stand-in for Minecraft 1.12.2: the font renderer; it draws nothing but keeps every drawn string.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();

    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + func_78256_a(text);
    }

    /**
     * Every character is 6 wide in this stub; Minecraft uses each glyph's own width.
     */
    public int func_78256_a(String text) {
        return text == null ? 0 : 6 * text.length();
    }
}
