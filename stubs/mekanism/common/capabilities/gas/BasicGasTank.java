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
        return fill(this, stack, stack != null && validator.test(stack.getGas()) && canInsert.test(stack.getGas(), type), getInsertRate(type), action);
    }

    @Override
    public GasStack extract(int amount, Action action, AutomationType type) {
        return drain(this, amount, stored != null && canExtract.test(stored.getGas(), type), getExtractRate(type), action);
    }

    /** When allowed and the tank holds no other gas, puts in up to rate; returns what did not fit (null when all went in). */
    public static GasStack fill(IExtendedGasTank tank, GasStack stack, boolean allowed, int rate, Action action) {
        GasStack stored = tank.getGas();
        int n = !allowed || stored != null && stored.getGas() != stack.getGas() ? 0 : Math.min(stack.amount, Math.min(tank.getNeeded(), rate));
        if (n <= 0) {
            return stack;
        }
        if (action.execute()) {
            tank.setGas(new GasStack(stack.getGas(), tank.getStored() + n));
        }
        return n == stack.amount ? null : stack.withAmount(stack.amount - n);
    }

    /** When allowed, takes up to rate; returns what was taken (null when nothing). */
    public static GasStack drain(IExtendedGasTank tank, int amount, boolean allowed, int rate, Action action) {
        GasStack stored = tank.getGas();
        int n = allowed ? Math.min(amount, Math.min(stored.amount, rate)) : 0;
        if (n <= 0) {
            return null;
        }
        if (action.execute()) {
            tank.setGas(stored.withAmount(stored.amount - n));
        }
        return stored.withAmount(n);
    }
}
