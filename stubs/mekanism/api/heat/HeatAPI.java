// Stand-in for Mekanism: heat helpers.
package mekanism.api.heat;

public class HeatAPI {
    public static double multiplyHeat(double temperature, double capacity) {
        return temperature * capacity;
    }

    /** NaN becomes 0, negatives 0, infinity the largest double. */
    public static double sanitizeTemperature(double temperature) {
        return Double.isNaN(temperature) ? 0 : Math.max(0, Math.min(temperature, Double.MAX_VALUE));
    }
}
