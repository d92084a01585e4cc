/*
 * Gas tank whose capacity and internal transfer rate are read from suppliers on every call rather
 * than fixed at construction, so both limits can change while the tank exists. Instances are built
 * only through the static create factory.
 */
package com.dallelix.mekextras.common.capabilities;

import java.util.function.IntSupplier;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.gas.Gas;
import mekanism.common.capabilities.gas.BasicGasTank;

public class ExtraTankGasTank extends BasicGasTank {

    public static ExtraTankGasTank create(IntSupplier capacity, IntSupplier rate, Predicate<Gas> validator, @Nullable IContentsListener listener) {
        return new ExtraTankGasTank(capacity, rate, validator, listener);
    }

    private final IntSupplier capacity;
    private final IntSupplier rate;

    private ExtraTankGasTank(IntSupplier capacity, IntSupplier rate, Predicate<Gas> validator, @Nullable IContentsListener listener) {
        // The superclass receives only the capacity value at construction time, but getCapacity
        // below re-reads the supplier, so callers see the current value.
        super(capacity.getAsInt(), alwaysTrueBi, alwaysTrueBi, validator, listener);
        this.capacity = capacity;
        this.rate = rate;
    }

    @Override
    protected int getInsertRate(@Nullable AutomationType automationType) {
        // Only internal transfers use the supplied rate; any other automation type, including
        // null, falls back to the base tank's rate.
        return automationType == AutomationType.INTERNAL ? rate.getAsInt() : super.getInsertRate(automationType);
    }

    @Override
    protected int getExtractRate(@Nullable AutomationType automationType) {
        return automationType == AutomationType.INTERNAL ? rate.getAsInt() : super.getExtractRate(automationType);
    }

    @Override
    public int getCapacity() {
        return capacity.getAsInt();
    }
}
