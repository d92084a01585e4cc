// Stand-in for Mekanism: a part of a multiblock structure.
package mekanism.common.multiblock;

public interface IMultiblock<T extends SynchronizedData<T>> {
    void doUpdate();
}
