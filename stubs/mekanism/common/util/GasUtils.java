// Stand-in for Mekanism: pushes gas into neighbouring tiles' gas handlers.
package mekanism.common.util;

import java.util.Set;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.gas.GasStack;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.content.network.distribution.GasHandlerTarget;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

public class GasUtils {
    /** Offers the stack to each side in turn; returns the amount sent. The stack itself is not changed. */
    public static int emit(GasStack stack, TileEntity from, Set<EnumFacing> sides, GasHandlerTarget target) {
        int left = stack.amount;
        for (EnumFacing side : sides) {
            TileEntity tile = from.func_145831_w().func_175625_s(from.func_174877_v().func_177972_a(side));
            IExtendedGasTank handler = CapabilityUtils.getCapability(tile, Capabilities.GAS_HANDLER_CAPABILITY, side.func_176734_d());
            if (handler != null && left > 0) {
                GasStack rest = handler.insert(stack.withAmount(left), Action.EXECUTE, AutomationType.EXTERNAL);
                left = rest == null ? 0 : rest.amount;
            }
        }
        return stack.amount - left;
    }
}
