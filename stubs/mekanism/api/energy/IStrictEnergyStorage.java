// Stand-in for Mekanism: the energy storage a tile exposes (joules).
package mekanism.api.energy;

public interface IStrictEnergyStorage {
    double getEnergy();

    void setEnergy(double energy);

    double getMaxEnergy();
}
