/*
 * Holds sixteen distinct GUI id constants, numbered consecutively from 0 to 15.
 * CommonProxy.getServerGui chooses extra containers by tile type and uses an id only when
 * forwarding it to Mekanism's proxy.
 */
package com.dallelix.mekextras.common;

/**
 * 集中定义扩展模组的 GUI id。
 */
public class ExtraGuiIds {

    /**
     * The private constructor prevents instances, so only the static constants are used.
     */
    private ExtraGuiIds() {
        // 工具类无需实例化
    }

    public static final int ENERGY_CUBE = 0;
    public static final int FLUID_TANK = 1;
    public static final int CHEMICAL_TANK = 2;
    public static final int FACTORY = 3;
    public static final int INDUCTION_MATRIX = 4;
    public static final int CRYSTALLIZER = 5;
    public static final int DISSOLUTION_CHAMBER = 6;
    public static final int CHEMICAL_OXIDIZER = 7;
    public static final int NUTRITIONAL_LIQUIFIER = 8;
    public static final int ORGANIC_FARM = 9;
    public static final int CHEMICAL_WASHER = 10;
    public static final int CHEMICAL_INFUSER = 11;
    public static final int ISOTOPIC_CENTRIFUGE = 12;
    public static final int ADVANCED_ELECTRIC_PUMP = 13;
    public static final int REACTOR_CONTROLLER = 14;
    public static final int REACTOR_LOGIC_ADAPTER = 15;
}
