// Stand-in for Mekanism: a tile that occupies extra (bounding) blocks.
package mekanism.common.base;

import mekanism.api.Coord4D;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBoundingBlock {
    /** LEGACY: the tile places its bounding blocks itself in onPlace. */
    default PlacementResult tryPlaceBoundingBlocks(World world, Coord4D pos) {
        return PlacementResult.LEGACY;
    }

    void onPlace();

    /** False: nothing removed, onBreak does the cleanup. */
    default boolean removeBoundingBlocks(World world, BlockPos pos) {
        return false;
    }

    void onBreak();

    enum PlacementResult {
        SUCCESS, LEGACY, BLOCKED
    }
}
