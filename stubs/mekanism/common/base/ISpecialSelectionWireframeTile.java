// Stand-in for Mekanism: a tile that draws its own selection wireframe (marker).
package mekanism.common.base;

public interface ISpecialSelectionWireframeTile {
}
