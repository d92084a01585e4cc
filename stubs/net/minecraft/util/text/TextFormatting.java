// Stand-in for Minecraft 1.12.2: chat formatting codes.
package net.minecraft.util.text;

/**
 * Only WHITE exists here; Minecraft has every formatting code.
 */
public enum TextFormatting { WHITE }
