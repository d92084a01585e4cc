// Stand-in for Mekanism: an item's energy (kept on the stack) with a transfer rate and who may insert/extract.
package mekanism.common.capabilities.energy.item;

import java.util.function.DoubleSupplier;
import java.util.function.Predicate;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.capabilities.ItemCapabilityWrapper.ItemCapability;
import mekanism.common.util.StorageUtils;
import net.minecraftforge.common.capabilities.Capability;

public class RateLimitEnergyHandler extends ItemCapability implements IStrictEnergyStorage {
    private final DoubleSupplier rate, capacity;
    private final Predicate<AutomationType> canExtract, canInsert;

    private RateLimitEnergyHandler(DoubleSupplier rate, DoubleSupplier capacity, Predicate<AutomationType> canExtract, Predicate<AutomationType> canInsert) {
        this.rate = rate;
        this.capacity = capacity;
        this.canExtract = canExtract;
        this.canInsert = canInsert;
    }

    public static RateLimitEnergyHandler create(DoubleSupplier rate, DoubleSupplier capacity, Predicate<AutomationType> canExtract, Predicate<AutomationType> canInsert) {
        return new RateLimitEnergyHandler(rate, capacity, canExtract, canInsert);
    }

    @Override
    public boolean canProcess(Capability<?> capability) {
        return capability == Capabilities.ENERGY_STORAGE_CAPABILITY;
    }

    @Override
    public double getEnergy() {
        return StorageUtils.getStoredEnergy(getStack());
    }

    @Override
    public void setEnergy(double energy) {
        StorageUtils.setStoredEnergy(getStack(), energy, getMaxEnergy());
    }

    @Override
    public double getMaxEnergy() {
        return capacity.getAsDouble();
    }

    /** Returns what did not go in. */
    public double insert(double amount, Action action, AutomationType type) {
        double n = canInsert.test(type) ? Math.max(0, Math.min(amount, Math.min(rate.getAsDouble(), getMaxEnergy() - getEnergy()))) : 0;
        if (action.execute() && n > 0) {
            setEnergy(getEnergy() + n);
        }
        return amount - n;
    }

    /** Returns what was taken. */
    public double extract(double amount, Action action, AutomationType type) {
        double n = canExtract.test(type) ? Math.max(0, Math.min(amount, Math.min(rate.getAsDouble(), getEnergy()))) : 0;
        if (action.execute() && n > 0) {
            setEnergy(getEnergy() - n);
        }
        return n;
    }
}
