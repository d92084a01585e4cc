// Stand-in for Mekanism: a multiblock gas tank; only gases passing the validator go in, and pipes/players reach it only while formed.
package mekanism.common.capabilities.tank;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import mekanism.api.AutomationType;
import mekanism.common.capabilities.gas.BasicGasTank;
import mekanism.api.gas.Gas;

public class ValidatingGasTank extends BasicGasTank {
    public ValidatingGasTank(int capacity, Predicate<Gas> validator, BooleanSupplier formed) {
        super(capacity, (gas, type) -> type == AutomationType.INTERNAL || formed.getAsBoolean(),
                (gas, type) -> type == AutomationType.INTERNAL || formed.getAsBoolean(), validator, null);
    }
}
