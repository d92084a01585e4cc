// Stand-in for Mekanism: a heat capacitor that starts at the ambient temperature (conduction is not simulated).
package mekanism.common.capabilities.heat;

import java.util.function.DoubleSupplier;
import javax.annotation.Nullable;
import mekanism.api.IContentsListener;
import mekanism.api.heat.IHeatCapacitor;

public class VariableHeatCapacitor implements IHeatCapacitor {
    private final double capacity;
    private final IContentsListener listener;
    private double heat;

    private VariableHeatCapacitor(double capacity, double ambient, IContentsListener listener) {
        this.capacity = capacity;
        this.listener = listener;
        heat = capacity * ambient;
    }

    /**
     * The inverse conduction and insulation suppliers are ignored here, unlike Mekanism, which
     * keeps them to report the capacitor's conduction and insulation.
     */
    public static VariableHeatCapacitor create(double capacity, DoubleSupplier inverseConduction, DoubleSupplier inverseInsulation,
            DoubleSupplier ambientTemperature, @Nullable IContentsListener listener) {
        return new VariableHeatCapacitor(capacity, ambientTemperature.getAsDouble(), listener);
    }

    @Override
    public double getHeat() {
        return heat;
    }

    @Override
    public void setHeat(double heat) {
        this.heat = heat;
        if (listener != null) {
            listener.onContentsChanged();
        }
    }

    @Override
    public double getHeatCapacity() {
        return capacity;
    }
}
