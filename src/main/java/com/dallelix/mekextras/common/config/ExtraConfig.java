package com.dallelix.mekextras.common.config;

/**
 * 矿物生成设置
 * The switches and sizes of naquadah ore generation. Each max height must not be below its min.
 */
public class ExtraConfig {

    /**
     * Holds only static settings and is never instantiated.
     */
    private ExtraConfig() {
    }

    /**
     * Naquadah ore in the overworld (dimension 0).
     */
    public static boolean enableNaquadahOre = true;
    /**
     * Vein size is the number of ores per vein; veins go between the min and max heights, here 10
     * to 40.
     */
    public static int naquadahSmallVeinSize = 4;
    public static int naquadahSmallVeinsPerChunk = 6;
    public static int naquadahSmallMinHeight = 10;
    public static int naquadahSmallMaxHeight = 40;

    /**
     * End naquadah ore in the End (dimension 1), replacing end stone only.
     */
    public static boolean enableEndNaquadahOre = true;
    /**
     * End veins are larger and more frequent, placed between 10 and 70.
     */
    public static int endNaquadahVeinSize = 6;
    public static int endNaquadahVeinsPerChunk = 8;
    public static int endNaquadahMinHeight = 10;
    public static int endNaquadahMaxHeight = 70;
}
