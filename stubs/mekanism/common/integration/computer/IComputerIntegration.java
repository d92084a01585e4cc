// Stand-in for Mekanism: a tile that computers can call methods on (marker; nothing here calls it).
package mekanism.common.integration.computer;

public interface IComputerIntegration {
}
