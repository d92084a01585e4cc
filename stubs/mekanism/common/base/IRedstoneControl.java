// Stand-in for Mekanism: a tile with a redstone control mode.
package mekanism.common.base;

public interface IRedstoneControl {
    RedstoneControl getControlType();

    void setControlType(RedstoneControl type);

    enum RedstoneControl {
        DISABLED, HIGH, LOW, PULSE
    }
}
