// Stand-in for Mekanism: a gas tank with a capacity, a gas validator, who may insert/extract, and rates.
package mekanism.common.capabilities.gas;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;
import mekanism.api.gas.IExtendedGasTank;

public class BasicGasTank implements IExtendedGasTank {
    public static final BiPredicate<Gas, AutomationType> alwaysTrueBi = (gas, type) -> true;
    private final int capacity;
    private final BiPredicate<Gas, AutomationType> canExtract, canInsert;
    private final Predicate<Gas> validator;
    private final IContentsListener listener;
    private GasStack stored;

    protected BasicGasTank(int capacity, BiPredicate<Gas, AutomationType> canExtract, BiPredicate<Gas, AutomationType> canInsert,
            Predicate<Gas> validator, @Nullable IContentsListener listener) {
        this.capacity = capacity;
        this.canExtract = canExtract;
        this.canInsert = canInsert;
        this.validator = validator;
        this.listener = listener;
    }

    @Override
    public GasStack getGas() {
        return stored;
    }

    /** Stores the stack as given (no validation); null or an empty stack empties the tank. */
    @Override
    public void setGas(GasStack stack) {
        stored = stack == null || stack.amount <= 0 ? null : stack;
        if (listener != null) {
            listener.onContentsChanged();
        }
    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    protected int getInsertRate(@Nullable AutomationType type) {
        return Integer.MAX_VALUE;
    }

    protected int getExtractRate(@Nullable AutomationType type) {
        return Integer.MAX_VALUE;
    }

    @Override
    public GasStack insert(GasStack stack, Action action, AutomationType type) {
        if (stack == null || stack.amount <= 0 || !validator.test(stack.getGas()) || !canInsert.test(stack.getGas(), type)
                || stored != null && stored.getGas() != stack.getGas()) {
            return stack;
        }
        int n = Math.min(stack.amount, Math.min(getNeeded(), getInsertRate(type)));
        if (n <= 0) {
            return stack;
        }
        if (action.execute()) {
            setGas(new GasStack(stack.getGas(), getStored() + n));
        }
        return n == stack.amount ? null : stack.withAmount(stack.amount - n);
    }

    @Override
    public GasStack extract(int amount, Action action, AutomationType type) {
        if (stored == null || amount <= 0 || !canExtract.test(stored.getGas(), type)) {
            return null;
        }
        int n = Math.min(amount, Math.min(stored.amount, getExtractRate(type)));
        if (n <= 0) {
            return null;
        }
        GasStack out = stored.withAmount(n);
        if (action.execute()) {
            setGas(stored.withAmount(stored.amount - n));
        }
        return out;
    }
}
