// Stand-in for the IC2 API: a tile that can accept energy.
package ic2.api.energy.tile;

/**
 * Declares no methods here; IC2's version has acceptsEnergyFrom.
 */
public interface IEnergyAcceptor {
}
