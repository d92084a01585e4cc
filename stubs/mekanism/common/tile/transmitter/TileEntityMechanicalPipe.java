// Stand-in for Mekanism: a mechanical pipe; it only holds its capacity and pull amount.
package mekanism.common.tile.transmitter;

import mekanism.common.block.states.BlockStateTransmitter.TransmitterType;

public class TileEntityMechanicalPipe extends TileEntityTransmitter {
    public int capacity, pullAmount;

    @Override
    public TransmitterType getTransmitterType() {
        return TransmitterType.MECHANICAL_PIPE;
    }
}
