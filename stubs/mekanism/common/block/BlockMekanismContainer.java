// Stand-in for Mekanism: base of blocks with a tile; a player's break drops the item built from the tile.
package mekanism.common.block;

import mekanism.common.tile.prefab.TileEntityBasicBlock;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockMekanismContainer extends Block implements ITileEntityProvider {
    protected BlockMekanismContainer(Material material) {
        super(material);
    }

    protected abstract ItemStack getDropItem(IBlockState state, IBlockAccess world, BlockPos pos);

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        if (willHarvest && !player.field_71075_bZ.field_75098_d) {
            func_180635_a(world, pos, getDropItem(state, world, pos));
        }
        return world.func_175698_g(pos);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return getDropItem(state, world, pos);
    }

    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityBasicBlock) {
            ((TileEntityBasicBlock) tile).onAdded();
        }
    }
}
