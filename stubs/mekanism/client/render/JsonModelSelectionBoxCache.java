// Stand-in for Mekanism: selection boxes read from block models; none are cached here.
package mekanism.client.render;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class JsonModelSelectionBoxCache {
    public static AxisAlignedBB[] getBoxes(IBlockState state, IBlockAccess world, BlockPos pos) {
        return new AxisAlignedBB[0];
    }

    public static class OutlineBox {
        private final AxisAlignedBB bounds;

        public OutlineBox(AxisAlignedBB bounds) {
            this.bounds = bounds;
        }

        public AxisAlignedBB getBounds() {
            return bounds;
        }
    }
}
