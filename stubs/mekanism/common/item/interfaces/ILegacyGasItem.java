// Stand-in for Mekanism: marks an item that keeps gas the old way (marker).
package mekanism.common.item.interfaces;

public interface ILegacyGasItem {
}
