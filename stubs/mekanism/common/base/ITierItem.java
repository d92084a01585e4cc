// Stand-in for Mekanism: an item that has a base tier (marker).
package mekanism.common.base;

public interface ITierItem {
}
