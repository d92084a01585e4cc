// Stand-in for Mekanism: holds heat; temperature = heat / capacity.
package mekanism.api.heat;

public interface IHeatCapacitor {
    double getHeat();

    void setHeat(double heat);

    double getHeatCapacity();

    default double getTemperature() {
        return getHeat() / getHeatCapacity();
    }
}
