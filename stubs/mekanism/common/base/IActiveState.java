// Stand-in for Mekanism: a tile with an active/inactive state.
package mekanism.common.base;

public interface IActiveState {
    boolean getActive();

    void setActive(boolean active);

    boolean renderUpdate();

    boolean lightUpdate();
}
