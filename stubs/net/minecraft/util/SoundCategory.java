// Stand-in for Minecraft 1.12.2: sound categories (sounds are not played).
package net.minecraft.util;

/**
 * Only two of Minecraft's sound categories, so ordinals differ.
 */
public enum SoundCategory { BLOCKS, PLAYERS }
