// Stand-in for Mekanism: something that stores energy (joules).
package mekanism.api.energy;

public interface IEnergyContainer {
    double getEnergy();

    void setEnergy(double energy);

    double getMaxEnergy();
}
