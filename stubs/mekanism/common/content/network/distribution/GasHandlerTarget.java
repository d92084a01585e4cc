// Stand-in for Mekanism: the reusable target list of a gas emit (GasUtils.emit fills neighbours directly).
package mekanism.common.content.network.distribution;

import mekanism.api.gas.GasStack;

public class GasHandlerTarget {
    public GasHandlerTarget(GasStack toSend, int expectedSize) {
    }
}
