// Stand-in for JEI 4 (1.12): where plug-ins say how stacks of an item differ.
package mezz.jei.api;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface ISubtypeRegistry {
    void registerSubtypeInterpreter(Item item, ISubtypeInterpreter interpreter);

    @FunctionalInterface
    interface ISubtypeInterpreter {
        String apply(ItemStack stack);
    }
}
