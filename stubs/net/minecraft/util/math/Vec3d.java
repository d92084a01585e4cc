// Stand-in for Minecraft 1.12.2: a 3D vector (only made, never read here).
package net.minecraft.util.math;

public class Vec3d {
    /**
     * Ignores its coordinates; Minecraft's Vec3d stores them.
     */
    public Vec3d(double x, double y, double z) {
    }
}
