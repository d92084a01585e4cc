// Stand-in for JEI 4 (1.12): the fluid slots of a recipe layout.
package mezz.jei.api.gui;

import net.minecraftforge.fluids.FluidStack;

public interface IGuiFluidStackGroup {
    void init(int slotIndex, boolean input, int x, int y, int width, int height, int capacityMb, boolean showCapacity, IDrawable overlay);

    void set(int slotIndex, FluidStack fluid);
}
