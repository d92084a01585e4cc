// Stand-in for Mekanism: RF/FE conversion; 1 RF = 2.5 J.
package mekanism.common.integration.redstoneflux;

public class RFIntegration {
    public static double fromRF(double rf) {
        return rf * 2.5;
    }

    public static double toRFAsDouble(double joules) {
        return joules * 0.4;
    }

    /** Rounds down; saturates at the int range. */
    public static int toRF(double joules) {
        return (int) toRFAsDouble(joules);
    }
}
