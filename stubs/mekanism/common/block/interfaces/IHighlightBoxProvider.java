// Stand-in for Mekanism: a block that gives its own selection outline boxes and colour.
package mekanism.common.block.interfaces;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IHighlightBoxProvider {
    AxisAlignedBB[] getHighlightBoxes(IBlockState state, IBlockAccess world, BlockPos pos);

    float getHighlightRed(IBlockState state, IBlockAccess world, BlockPos pos);

    float getHighlightGreen(IBlockState state, IBlockAccess world, BlockPos pos);

    float getHighlightBlue(IBlockState state, IBlockAccess world, BlockPos pos);

    float getHighlightAlpha(IBlockState state, IBlockAccess world, BlockPos pos);
}
