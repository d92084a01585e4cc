// Stand-in for Mekanism: told when a container's contents change.
package mekanism.api;

public interface IContentsListener {
    void onContentsChanged();
}
