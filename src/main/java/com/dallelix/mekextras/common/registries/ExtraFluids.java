package com.dallelix.mekextras.common.registries;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasRegistry;

/**
 * 额外的气体注册
 * The Mekanism gases of this mod; ExtraFluidBlocks.register() links most of them to their fluids.
 */
public class ExtraFluids {

    /**
     * Each gas is registered the moment its field is set, so all of them exist as soon as this
     * class is first loaded.
     */
    public static final Gas NAQUADAH_HEXAFLUORIDE = create("naquadah_hexafluoride", 0xC8C8C8);
    public static final Gas FLUORINATED_NAQUADAH_URANIUM_FUEL = create("fluorinated_naquadah_uranium_fuel", 0xB1B30C);
    public static final Gas RICH_NAQUADAH_FUEL = create("rich_naquadah_fuel", 0xEFEFEF);
    public static final Gas RICH_URANIUM_FUEL = create("rich_uranium_fuel", 0x6C864A);
    /**
     * Injected by the reactor from rich naquadah and rich uranium; it has no fluid form.
     */
    public static final Gas NAQUADAH_URANIUM_FUEL = create("naquadah_uranium_fuel", 0x8F9A2B);
    public static final Gas POLONIUM_CONTAINING_STEAM = create("polonium_containing_steam", 0x1B9E7B);
    /**
     * Same tint as the polonium-containing steam; the two gases differ only by name.
     */
    public static final Gas POLONIUM208 = create("polonium_208", 0x1B9E7B);

    private ExtraFluids() {
    }

    private static Gas create(String name, int tint) {
        // The name is prefixed with "mekanism_extras.".
        Gas gas = new Gas("mekanism_extras." + name, tint);
        GasRegistry.register(gas);
        return gas;
    }

    /**
     * The fuels a naquadah hohlraum may hold: the two the reactor's fuel tank takes.
     */
    public static boolean isHohlraumFuel(Gas gas) {
        // Compared by identity, which holds because each gas is a single instance made here.
        return gas == NAQUADAH_URANIUM_FUEL || gas == FLUORINATED_NAQUADAH_URANIUM_FUEL;
    }
}
