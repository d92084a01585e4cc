// Stand-in for Mekanism: an RGBA colour.
package mekanism.common;

public class ColourRGBA {
    public double r, g, b, a;

    public ColourRGBA(double r, double g, double b, double a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
