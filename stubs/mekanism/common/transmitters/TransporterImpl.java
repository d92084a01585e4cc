// Stand-in for Mekanism: a logistical transporter's transmitter; speed and pull amount come from its tier.
package mekanism.common.transmitters;

import mekanism.common.tier.TransporterTier;
import mekanism.common.tile.transmitter.TileEntityLogisticalTransporter;

public class TransporterImpl extends TransmitterImpl {
    public TransporterImpl(TileEntityLogisticalTransporter tile) {
        super(tile);
    }

    public TransporterTier getTier() {
        return ((TileEntityLogisticalTransporter) containingTile).tier;
    }

    public int getSpeed() {
        return getTier().getSpeed();
    }

    public int getPullAmount() {
        return getTier().getPullAmount();
    }
}
