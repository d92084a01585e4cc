// Stand-in for Mekanism: a transmitter's membership in its network.
package mekanism.common.transmitters;

import mekanism.api.transmitters.DynamicNetwork;
import mekanism.api.transmitters.IGridTransmitter;
import mekanism.common.tile.transmitter.TileEntityTransmitter;

public class TransmitterImpl implements IGridTransmitter {
    public TileEntityTransmitter containingTile;
    private DynamicNetwork network;

    public TransmitterImpl(TileEntityTransmitter tile) {
        containingTile = tile;
    }

    public boolean hasTransmitterNetwork() {
        return network != null;
    }

    public DynamicNetwork getTransmitterNetwork() {
        return network;
    }

    @Override
    public void setTransmitterNetwork(DynamicNetwork network) {
        this.network = network;
    }

    /** Transfer is not simulated, so there is no buffer share to keep. */
    public void takeShare() {
    }
}
