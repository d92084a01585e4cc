// Stand-in for Mekanism: wireframes registered for special tiles; none are registered here.
package mekanism.client.render;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class SpecialSelectionWireframeRegistry {
    public static JsonModelSelectionBoxCache.OutlineBox[] getWireframes(IBlockState state, IBlockAccess world, BlockPos pos) {
        return new JsonModelSelectionBoxCache.OutlineBox[0];
    }
}
