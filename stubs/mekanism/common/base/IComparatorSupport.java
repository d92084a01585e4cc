// Stand-in for Mekanism: a tile that gives a comparator signal.
package mekanism.common.base;

public interface IComparatorSupport {
    int getRedstoneLevel();

    default boolean supportsComparator() {
        return true;
    }

    default int getCurrentRedstoneLevel() {
        return getRedstoneLevel();
    }
}
