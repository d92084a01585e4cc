// Stand-in for Mekanism Generators: the reactor's one-stack slot with an item validator.
package mekanism.generators.common.slot;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import mekanism.api.IContentsListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ReactorInventorySlot {
    private final Predicate<ItemStack> validator;
    public final int x, y;
    private ItemStack stack = ItemStack.field_190927_a;

    private ReactorInventorySlot(Predicate<ItemStack> validator, int x, int y) {
        this.validator = validator;
        this.x = x;
        this.y = y;
    }

    /**
     * The listener is dropped, so changes notify nothing, whereas Mekanism's slots call it on each
     * content change.
     */
    public static ReactorInventorySlot at(Predicate<ItemStack> validator, @Nullable IContentsListener listener, int x, int y) {
        return new ReactorInventorySlot(validator, x, y);
    }

    public boolean isItemValid(ItemStack stack) {
        return validator.test(stack);
    }

    public boolean isEmpty() {
        return stack.func_190926_b();
    }

    public ItemStack getStack() {
        return stack;
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
    }

    public void setEmpty() {
        stack = ItemStack.field_190927_a;
    }

    /** The container slot showing this slot at its gui position; it takes only what the validator accepts. */
    public Slot createContainerSlot() {
        return new Slot(null, 0, x, y) {
            @Override
            public ItemStack func_75211_c() {
                return stack;
            }

            @Override
            public void func_75215_d(ItemStack newStack) {
                stack = newStack;
            }

            @Override
            public boolean func_75214_a(ItemStack newStack) {
                return isItemValid(newStack);
            }
        };
    }
}
