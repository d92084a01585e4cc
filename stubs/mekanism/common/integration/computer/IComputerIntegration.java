// Stand-in for Mekanism: a tile that computers can call methods on.
package mekanism.common.integration.computer;

public interface IComputerIntegration {
    String[] getMethods();

    Object[] invoke(int method, Object[] arguments) throws NoSuchMethodException;
}
