// Stand-in for Minecraft 1.12.2: GL state calls, all doing nothing.
package net.minecraft.client.renderer;

/**
 * Every method is empty here, unlike Minecraft, where each changes or caches OpenGL state.
 */
public class GlStateManager {
    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179103_j(int mode) {
    }

    public static void func_179118_c() {
    }

    public static void func_179141_d() {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_187401_a(SourceFactor src, DestFactor dst) {
    }

    public static void func_179089_o() {
    }

    public static void func_179129_p() {
    }

    public static void func_179140_f() {
    }

    public static void func_179145_e() {
    }

    public enum SourceFactor { SRC_ALPHA }

    public enum DestFactor { ONE_MINUS_SRC_ALPHA }
}
