// Stand-in for Mekanism: moves energy in whole external units, e.g. RF (marker; nothing here calls it).
package mekanism.common.base;

public interface IWholeEnergyTransfer {
}
