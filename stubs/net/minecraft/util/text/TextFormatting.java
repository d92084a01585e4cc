// Stand-in for Minecraft 1.12.2: chat formatting codes.
package net.minecraft.util.text;

public enum TextFormatting {
    WHITE('f');

    private final String code;

    TextFormatting(char c) {
        code = "\u00a7" + c;
    }

    @Override
    public String toString() {
        return code;
    }
}
