// Stand-in for Forge 1.12.2: the Forge Energy handler (only used as a type here).
package net.minecraftforge.energy;

public interface IEnergyStorage {
}
