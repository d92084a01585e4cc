// Stand-in for Mekanism: an RGBA colour (nothing here reads its parts).
package mekanism.common;

public class ColourRGBA {
    public ColourRGBA(double r, double g, double b, double a) {
    }
}
