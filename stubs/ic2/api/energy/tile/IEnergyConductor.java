// Stand-in for the IC2 API: a cable, which both accepts and emits energy.
package ic2.api.energy.tile;

public interface IEnergyConductor extends IEnergyAcceptor, IEnergyEmitter {
}
