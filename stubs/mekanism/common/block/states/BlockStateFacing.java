// Stand-in for Mekanism: the "facing" block state property (all six directions).
package mekanism.common.block.states;

import net.minecraft.block.properties.PropertyDirection;

public class BlockStateFacing {
    public static final PropertyDirection facingProperty = PropertyDirection.func_177714_a("facing");
}
