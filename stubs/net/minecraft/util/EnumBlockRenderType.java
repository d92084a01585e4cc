// Stand-in for Minecraft 1.12.2: how a block is drawn.
package net.minecraft.util;

/**
 * Has two of Minecraft's four render types, so ordinals differ.
 */
public enum EnumBlockRenderType { INVISIBLE, MODEL }
