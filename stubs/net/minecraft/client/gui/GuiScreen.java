// Stand-in for Minecraft 1.12.2: a screen; drawing does nothing but the font renderer's strings.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    public FontRenderer field_146289_q;
    public int field_146294_l, field_146295_m;

    /**
     * Stores no Minecraft reference, unlike Minecraft, which also clears the button list here.
     */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_146274_d() throws IOException {
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException {
    }
}
