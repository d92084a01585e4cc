// Stand-in for Mekanism: what a transmitter carries.
package mekanism.api.transmitters;

public enum TransmissionType {
    ENERGY, FLUID, GAS, ITEM, HEAT
}
