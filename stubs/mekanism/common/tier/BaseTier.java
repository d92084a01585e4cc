// Stand-in for Mekanism: its base tiers.
package mekanism.common.tier;

public enum BaseTier {
    BASIC, ADVANCED, ELITE, ULTIMATE, CREATIVE
}
