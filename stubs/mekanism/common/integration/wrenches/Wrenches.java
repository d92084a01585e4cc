// Stand-in for Mekanism: finds the wrench handler of a held item (items that are IMekWrench).
package mekanism.common.integration.wrenches;

import mekanism.api.IMekWrench;
import net.minecraft.item.ItemStack;

public class Wrenches {
    public static IMekWrench getHandler(ItemStack stack) {
        // Only items that are IMekWrench count in this stub; Mekanism also asks registered
        // providers about other mods' wrenches.
        return stack.func_77973_b() instanceof IMekWrench ? (IMekWrench) stack.func_77973_b() : null;
    }
}
