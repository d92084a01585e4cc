// Stand-in for Mekanism: an item's gas tank (kept on the stack under a key) with a rate and who may insert/extract.
package mekanism.common.capabilities.gas.item;

import java.util.function.BiPredicate;
import java.util.function.IntSupplier;
import java.util.function.Predicate;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.capabilities.ItemCapabilityWrapper.ItemCapability;
import mekanism.common.capabilities.gas.BasicGasTank;
import mekanism.common.util.ItemDataUtils;
import net.minecraftforge.common.capabilities.Capability;

public class RateLimitGasHandler extends ItemCapability implements IExtendedGasTank {
    private final IntSupplier rate, capacity;
    private final BiPredicate<Gas, AutomationType> canExtract, canInsert;
    private final Predicate<GasStack> validator;
    private final String key;

    private RateLimitGasHandler(IntSupplier rate, IntSupplier capacity, BiPredicate<Gas, AutomationType> canExtract,
            BiPredicate<Gas, AutomationType> canInsert, Predicate<GasStack> validator, String key) {
        this.rate = rate;
        this.capacity = capacity;
        this.canExtract = canExtract;
        this.canInsert = canInsert;
        this.validator = validator;
        this.key = key;
    }

    public static RateLimitGasHandler create(IntSupplier rate, IntSupplier capacity, BiPredicate<Gas, AutomationType> canExtract,
            BiPredicate<Gas, AutomationType> canInsert, Predicate<GasStack> validator, String key) {
        return new RateLimitGasHandler(rate, capacity, canExtract, canInsert, validator, key);
    }

    @Override
    public boolean canProcess(Capability<?> capability) {
        return capability == Capabilities.GAS_HANDLER_CAPABILITY;
    }

    @Override
    public GasStack getGas() {
        return ItemDataUtils.getStoredGas(getStack(), key);
    }

    @Override
    public void setGas(GasStack stack) {
        ItemDataUtils.setStoredGas(getStack(), key, stack, getCapacity());
    }

    @Override
    public int getCapacity() {
        return capacity.getAsInt();
    }

    @Override
    public GasStack insert(GasStack stack, Action action, AutomationType type) {
        // The rate caps every automation type here, unlike Mekanism's rate-limited item chemical
        // tanks, which let manual or unknown access bypass the rate.
        return BasicGasTank.fill(this, stack, stack != null && validator.test(stack) && canInsert.test(stack.getGas(), type), rate.getAsInt(), action);
    }

    @Override
    public GasStack extract(int amount, Action action, AutomationType type) {
        GasStack stored = getGas();
        return BasicGasTank.drain(this, amount, stored != null && canExtract.test(stored.getGas(), type), rate.getAsInt(), action);
    }
}
