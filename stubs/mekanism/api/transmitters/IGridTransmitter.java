// Stand-in for Mekanism: a transmitter that belongs to a DynamicNetwork.
package mekanism.api.transmitters;

public interface IGridTransmitter {
    void setTransmitterNetwork(DynamicNetwork network);
}
