// Stand-in for Mekanism: a tile with side configuration and an ejector.
package mekanism.common.base;

public interface ISideConfiguration {
    ITileComponent getConfig();

    ITileComponent getEjector();
}
