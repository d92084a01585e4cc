// Stand-in for Mekanism: its capability instances.
package mekanism.common.capabilities;

import mekanism.api.IConfigurable;
import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.api.lasers.ILaserReceptor;
import mekanism.api.transmitters.IGridTransmitter;
import net.minecraftforge.common.capabilities.Capability;

public class Capabilities {
    /**
     * These are fixed, non-null objects built here, unlike Mekanism, whose capability fields are
     * filled in by Forge capability injection and stay null until the capability is registered.
     */
    public static final Capability<IStrictEnergyStorage> ENERGY_STORAGE_CAPABILITY = new Capability<>("energy_storage");
    public static final Capability<IExtendedGasTank> GAS_HANDLER_CAPABILITY = new Capability<>("gas_handler");
    public static final Capability<ILaserReceptor> LASER_RECEPTOR_CAPABILITY = new Capability<>("laser_receptor");
    public static final Capability<IConfigurable> CONFIGURABLE_CAPABILITY = new Capability<>("configurable");
    public static final Capability<IGridTransmitter> GRID_TRANSMITTER_CAPABILITY = new Capability<>("grid_transmitter");
    public static final Capability<Object> TESLA_HOLDER_CAPABILITY = new Capability<>("tesla_holder");
    public static final Capability<Object> TESLA_CONSUMER_CAPABILITY = new Capability<>("tesla_consumer");
    public static final Capability<Object> TESLA_PRODUCER_CAPABILITY = new Capability<>("tesla_producer");
}
