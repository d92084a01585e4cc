// Stand-in for Mekanism: IC2 EU conversion (1 EU = 10 J) and voltage tiers (tier n carries 8 * 4^n EU/t).
package mekanism.common.integration.ic2;

public class IC2Integration {
    public static double fromEU(double eu) {
        return eu * 10;
    }

    public static double toEU(double joules) {
        return joules / 10;
    }

    public static int toEUAsInt(double joules) {
        return (int) toEU(joules);
    }

    public static int getConfiguredInputTier() {
        return 5;
    }

    /** The lowest tier (at least 1) that carries the given joules per tick. */
    public static int getOutputTierForJoules(double joules) {
        int tier = 1;
        while (8 * Math.pow(4, tier) < toEU(joules)) {
            tier++;
        }
        return tier;
    }
}
