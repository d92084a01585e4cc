// Stand-in for Mekanism: a gas type (name, tint, optional fluid form).
package mekanism.api.gas;

import mekanism.common.util.LangUtils;
import net.minecraftforge.fluids.Fluid;

public class Gas {
    private final String name;
    private final int tint;
    private Fluid fluid;

    public Gas(String name, int tint) {
        this.name = name;
        this.tint = tint;
    }

    public String getName() {
        return name;
    }

    public String getLocalizedName() {
        return LangUtils.localize("gas." + name);
    }

    public int getTint() {
        return tint;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public Gas setFluid(Fluid fluid) {
        this.fluid = fluid;
        return this;
    }
}
