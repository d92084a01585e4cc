// Stand-in for Mekanism: the colour atlas and its registered colours.
package mekanism.client.render.lib;

public class ColorAtlas {
    public static class ColorRegistryObject {
    }
}
