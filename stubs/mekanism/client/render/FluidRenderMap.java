// Stand-in for Mekanism: a map keyed by fluid type, whatever the amount.
package mekanism.client.render;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenCustomHashMap;
import net.minecraftforge.fluids.FluidStack;

public class FluidRenderMap<V> extends Object2ObjectOpenCustomHashMap<FluidStack, V> {
    public FluidRenderMap() {
        super(new Strategy<FluidStack>() {
            @Override
            public int hashCode(FluidStack stack) {
                return stack == null ? 0 : stack.getFluid().hashCode();
            }

            @Override
            public boolean equals(FluidStack a, FluidStack b) {
                // Only the fluid is compared; Mekanism's map also compares its tag.
                return a == b || a != null && b != null && a.getFluid() == b.getFluid();
            }
        });
    }
}
