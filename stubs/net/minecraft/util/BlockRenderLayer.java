// Stand-in for Minecraft 1.12.2: the render layers a block can draw in.
package net.minecraft.util;

/**
 * Lacks CUTOUT_MIPPED, so ordinals differ from Minecraft's.
 */
public enum BlockRenderLayer { SOLID, CUTOUT, TRANSLUCENT }
