// Stand-in for Mekanism: a thermodynamic conductor; it only holds its heat numbers.
package mekanism.common.tile.transmitter;

import mekanism.common.block.states.BlockStateTransmitter.TransmitterType;

public class TileEntityThermodynamicConductor extends TileEntityTransmitter {
    public double inverseConduction, heatCapacity, inverseConductionInsulation;

    @Override
    public TransmitterType getTransmitterType() {
        return TransmitterType.THERMODYNAMIC_CONDUCTOR;
    }
}
