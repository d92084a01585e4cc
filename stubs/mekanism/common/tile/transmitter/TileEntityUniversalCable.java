// Stand-in for Mekanism: a universal cable; it only holds its capacity.
package mekanism.common.tile.transmitter;

import mekanism.common.block.states.BlockStateTransmitter.TransmitterType;

public class TileEntityUniversalCable extends TileEntityTransmitter {
    public int capacity;

    @Override
    public TransmitterType getTransmitterType() {
        return TransmitterType.UNIVERSAL_CABLE;
    }
}
