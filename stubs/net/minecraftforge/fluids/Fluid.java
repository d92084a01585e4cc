// Stand-in for Forge 1.12.2: a fluid type, known by its unique name.
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

public class Fluid {
    protected final String fluidName;
    protected final ResourceLocation still;
    protected String unlocalizedName;
    protected final int color;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing, int color) {
        this.fluidName = fluidName;
        this.still = still;
        this.unlocalizedName = fluidName;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public Fluid setUnlocalizedName(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    public String getName() {
        return fluidName;
    }

    public String getUnlocalizedName() {
        return "fluid." + unlocalizedName;
    }

    public boolean isGaseous(FluidStack stack) {
        // Always false here; Forge's Fluid returns the gaseous flag set on it.
        return false;
    }

    public ResourceLocation getStill(FluidStack stack) {
        return still;
    }
}
