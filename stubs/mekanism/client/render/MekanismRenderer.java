// Stand-in for Mekanism: render helpers; drawing and GL state do nothing.
package mekanism.client.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

public class MekanismRenderer {
    public static void resetColor() {
    }

    public static void bindTexture(ResourceLocation texture) {
    }

    public static void color(int color) {
    }

    public static void color(FluidStack fluid, float fluidScale) {
    }

    /**
     * The lightmap is left untouched here; Mekanism raises it to full brightness.
     */
    public static GlowInfo enableGlow() {
        return new GlowInfo();
    }

    public static GlowInfo enableGlow(FluidStack fluid) {
        return new GlowInfo();
    }

    public static void disableGlow(GlowInfo info) {
    }

    /**
     * Null here, unlike Mekanism, which returns the fluid's sprite from the block texture atlas.
     */
    public static TextureAtlasSprite getFluidTexture(FluidStack fluid, FluidType type) {
        return null;
    }

    public static void renderObject(Model3D object) {
    }

    public static class GlowInfo {
    }

    public enum FluidType {
        STILL
    }

    public static class DisplayInteger {
        public static DisplayInteger createAndStart() {
            return new DisplayInteger();
        }

        public static void endList() {
        }

        public static void deleteAll(DisplayInteger[] list) {
        }

        public void render() {
        }
    }

    public static class Model3D {
        public Block baseBlock;
        public double minX, minY, minZ, maxX, maxY, maxZ;

        public void setTexture(TextureAtlasSprite texture) {
        }
    }
}
