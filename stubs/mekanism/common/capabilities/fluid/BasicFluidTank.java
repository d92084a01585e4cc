// Stand-in for Mekanism: a fluid tank with a capacity, a validator and who may insert/extract.
package mekanism.common.capabilities.fluid;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.fluid.IExtendedFluidTank;
import net.minecraftforge.fluids.FluidStack;

public class BasicFluidTank implements IExtendedFluidTank {
    private final int capacity;
    private final Predicate<AutomationType> canExtract, canInsert;
    private final Predicate<FluidStack> validator;
    private FluidStack stored;

    protected BasicFluidTank(int capacity, Predicate<AutomationType> canExtract, Predicate<AutomationType> canInsert, Predicate<FluidStack> validator) {
        this.capacity = capacity;
        this.canExtract = canExtract;
        this.canInsert = canInsert;
        this.validator = validator;
    }

    /** Pipes and players may only fill it, and only while formed; the owner may do both. */
    public static BasicFluidTank input(int capacity, Predicate<FluidStack> validator, BooleanSupplier formed) {
        return new BasicFluidTank(capacity, type -> type == AutomationType.INTERNAL,
                type -> type == AutomationType.INTERNAL || formed.getAsBoolean(), validator);
    }

    @Override
    public FluidStack getFluid() {
        return stored;
    }

    @Override
    public void setFluid(FluidStack stack) {
        stored = stack == null || stack.amount <= 0 ? null : stack;
    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    private static FluidStack withAmount(FluidStack stack, int amount) {
        FluidStack copy = stack.copy();
        copy.amount = amount;
        return copy;
    }

    @Override
    public FluidStack insert(FluidStack stack, Action action, AutomationType type) {
        // Only the fluid is compared, so stacks with different tags merge here; Mekanism's tank
        // also requires matching tags.
        if (stack == null || stack.amount <= 0 || !validator.test(stack) || !canInsert.test(type)
                || stored != null && stored.getFluid() != stack.getFluid()) {
            return stack;
        }
        int n = Math.min(stack.amount, capacity - getFluidAmount());
        if (n <= 0) {
            return stack;
        }
        if (action.execute()) {
            setFluid(withAmount(stack, getFluidAmount() + n));
        }
        return n == stack.amount ? null : withAmount(stack, stack.amount - n);
    }

    @Override
    public FluidStack extract(int amount, Action action, AutomationType type) {
        if (stored == null || amount <= 0 || !canExtract.test(type)) {
            return null;
        }
        int n = Math.min(amount, stored.amount);
        FluidStack out = withAmount(stored, n);
        if (action.execute()) {
            setFluid(withAmount(stored, stored.amount - n));
        }
        return out;
    }
}
