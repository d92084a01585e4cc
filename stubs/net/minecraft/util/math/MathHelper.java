// Stand-in for Minecraft 1.12.2: math helpers.
package net.minecraft.util.math;

import java.awt.Color;

public class MathHelper {
    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static int func_181758_c(float hue, float saturation, float value) {
        return Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
    }
}
