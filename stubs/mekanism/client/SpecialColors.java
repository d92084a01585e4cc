// Stand-in for Mekanism: GUI colours that resource packs may change.
package mekanism.client;

import mekanism.client.render.lib.ColorAtlas.ColorRegistryObject;

public class SpecialColors {
    public static final ColorRegistryObject TAB_HEAT_CONFIG = new ColorRegistryObject();
    public static final ColorRegistryObject TAB_GAS_CONFIG = new ColorRegistryObject();
    public static final ColorRegistryObject TAB_MULTIBLOCK_STATS = new ColorRegistryObject();
}
