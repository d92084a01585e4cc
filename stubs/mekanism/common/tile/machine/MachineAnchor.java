// Stand-in for Mekanism: an anchor through which the mixin weaver defines the woven chamber.
package mekanism.common.tile.machine;

final class MachineAnchor {
}
