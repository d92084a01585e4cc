// Stand-in for Mekanism: a pressurized tube; it only holds its capacity and pull amount.
package mekanism.common.tile.transmitter;

import mekanism.common.block.states.BlockStateTransmitter.TransmitterType;

public class TileEntityPressurizedTube extends TileEntityTransmitter {
    public int capacity, pullAmount;

    @Override
    public TransmitterType getTransmitterType() {
        return TransmitterType.PRESSURIZED_TUBE;
    }
}
