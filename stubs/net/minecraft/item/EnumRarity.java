// Stand-in for Minecraft 1.12.2: item rarities.
package net.minecraft.item;

public enum EnumRarity { COMMON, UNCOMMON, RARE, EPIC }
