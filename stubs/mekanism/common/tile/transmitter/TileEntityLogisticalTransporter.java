// Stand-in for Mekanism: a logistical transporter; its TransporterImpl gives tier, speed and pull amount.
package mekanism.common.tile.transmitter;

import mekanism.common.block.states.BlockStateTransmitter.TransmitterType;
import mekanism.common.tier.TransporterTier;
import mekanism.common.transmitters.TransporterImpl;

public class TileEntityLogisticalTransporter extends TileEntityTransmitter {
    public TransporterTier tier = TransporterTier.BASIC;

    @Override
    protected TransporterImpl createTransmitter() {
        return new TransporterImpl(this);
    }

    @Override
    public TransporterImpl getTransmitter() {
        return (TransporterImpl) super.getTransmitter();
    }

    @Override
    public TransmitterType getTransmitterType() {
        return TransmitterType.LOGISTICAL_TRANSPORTER;
    }
}
