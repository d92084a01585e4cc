// Stand-in for Mekanism: the gas tank tiers.
package mekanism.common.tier;

public enum GasTankTier {
    BASIC, ADVANCED, ELITE, ULTIMATE, CREATIVE
}
