// Stand-in for Mekanism: a gas tank with rate- and validator-checked insert/extract.
package mekanism.api.gas;

import mekanism.api.Action;
import mekanism.api.AutomationType;

public interface IExtendedGasTank {
    GasStack getGas();

    void setGas(GasStack stack);

    int getCapacity();

    default int getStored() {
        return getGas() == null ? 0 : getGas().amount;
    }

    default int getNeeded() {
        return Math.max(0, getCapacity() - getStored());
    }

    /** Returns what did not fit (null when all went in). */
    GasStack insert(GasStack stack, Action action, AutomationType type);

    /** Returns what was taken (null when nothing). */
    GasStack extract(int amount, Action action, AutomationType type);
}
