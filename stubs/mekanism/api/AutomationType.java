// Stand-in for Mekanism: who moves contents (the machine itself, a pipe/neighbour, or a player).
package mekanism.api;

public enum AutomationType {
    INTERNAL, EXTERNAL, MANUAL
}
