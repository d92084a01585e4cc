// Stand-in for Mekanism: a network of connected transmitters; it keeps its members (transfer is not simulated).
package mekanism.api.transmitters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DynamicNetwork {
    protected final Set<IGridTransmitter> transmitters = new LinkedHashSet<>();
    protected final List<IGridTransmitter> transmittersToAdd = new ArrayList<>();

    public Set<IGridTransmitter> getTransmitters() {
        return transmitters;
    }

    /** Queued until commit(). */
    public void addNewTransmitters(Collection<? extends IGridTransmitter> added) {
        transmittersToAdd.addAll(added);
    }

    public void commit() {
        for (IGridTransmitter transmitter : transmittersToAdd) {
            transmitter.setTransmitterNetwork(this);
            transmitters.add(transmitter);
        }
        transmittersToAdd.clear();
    }

    public void removeTransmitter(IGridTransmitter transmitter) {
        transmitters.remove(transmitter);
    }

    /** Takes every member of the other network (adjacent transmitters of one type share one network). */
    public void merge(DynamicNetwork other) {
        if (other != this) {
            addNewTransmitters(other.transmitters);
            other.transmitters.clear();
            commit();
        }
    }

    public void updateCapacity() {
    }

    public void clampBuffer() {
    }

    public void register() {
    }
}
