/*
 * Abstract base for machine blocks whose state carries a facing and an active flag. Only the
 * facing is stored as metadata; the shown facing and the active flag are rebuilt from the tile
 * entity in func_176221_a. Placement, breaking, activation, drops, comparator output and rotation
 * are all forwarded to ExtraUtils, so a subclass mainly supplies a tile entity and, through
 * getGuiId, the GUI id that the activation path passes on. Neighbor changes reach
 * TileEntityBasicBlock tiles only when world.field_72995_K is false. Highlight boxes come from the
 * tile's special wireframes, then the JSON model cache, then the state's own box.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.common.block.states.BlockStateExtraMachine;
import com.dallelix.mekextras.common.util.ExtraUtils;

import java.util.Random;

import javax.annotation.Nonnull;

import mekanism.client.render.JsonModelSelectionBoxCache;
import mekanism.client.render.SpecialSelectionWireframeRegistry;
import mekanism.common.base.ISpecialSelectionWireframeTile;
import mekanism.common.block.BlockMekanismContainer;
import mekanism.common.block.interfaces.IHighlightBoxProvider;
import mekanism.common.block.states.BlockStateFacing;
import mekanism.common.tile.prefab.TileEntityBasicBlock;
import mekanism.common.util.MekanismUtils;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class BlockExtraMachine extends BlockMekanismContainer implements IHighlightBoxProvider {

    /**
     * Every subclass gets the same 3.5 and 16.0 values here; subclasses pass only the material.
     */
    protected BlockExtraMachine(Material material) {
        super(material);
        func_149711_c(3.5F);
        func_149752_b(16.0F);
    }

    @Nonnull
    @Override
    public BlockStateContainer func_180661_e() {
        // The container must hold both the facing and active properties, because the meta and
        // actual-state methods below set both.
        return new BlockStateExtraMachine(this);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Only the facing goes into metadata; the active flag is left out because func_176221_a
        // recomputes it from the tile entity each time.
        return state.func_177229_b(BlockStateFacing.facingProperty).ordinal();
    }

    @Nonnull
    @Override
    @Deprecated
    public IBlockState func_176203_a(int meta) {
        // The modulo keeps any non-negative meta inside the facing array: with six facings, meta 7
        // maps to index 1. A state decoded from meta always starts inactive.
        EnumFacing facing = EnumFacing.field_82609_l[meta % EnumFacing.field_82609_l.length];
        return func_176223_P().func_177226_a(BlockStateFacing.facingProperty, facing).func_177226_a(BlockStateExtraMachine.activeProperty, Boolean.FALSE);
    }

    @Nonnull
    @Override
    @Deprecated
    public IBlockState func_176221_a(@Nonnull IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        TileEntity tileEntity = MekanismUtils.getTileEntitySafe(worldIn, pos);
        // Only a TileEntityBasicBlock supplies a facing; for any other tile the state keeps the
        // facing it already had.
        if (tileEntity instanceof TileEntityBasicBlock) {
            TileEntityBasicBlock tile = (TileEntityBasicBlock) tileEntity;
            EnumFacing facing = tile.facing;
            // A missing facing or one on the Y axis is shown as NORTH, so the model only ever
            // receives a horizontal direction.
            if (facing == null || facing.func_176740_k() == EnumFacing.Axis.Y) {
                facing = EnumFacing.NORTH;
            }
            state = state.func_177226_a(BlockStateFacing.facingProperty, facing);
        }
        // The active flag is set even when the tile is not a TileEntityBasicBlock, from whatever
        // ExtraUtils.isActive reports for the looked-up tile.
        return state.func_177226_a(BlockStateExtraMachine.activeProperty, ExtraUtils.isActive(tileEntity));
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        ExtraUtils.onBlockPlacedBy(worldIn, pos, state, placer, stack);
    }

    @Override
    public void func_180663_b(@Nonnull World worldIn, @Nonnull BlockPos pos, @Nonnull IBlockState state) {
        // ExtraUtils.breakBlock runs before the inherited break logic; keep this order when adding
        // steps.
        ExtraUtils.breakBlock(worldIn, pos, state);
        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    @Deprecated
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos) {
        // Neighbor notifications are passed to the tile's onNeighborChange only when
        // world.field_72995_K is false; other tile types ignore them.
        if (!world.field_72995_K) {
            TileEntity tile = world.func_175625_s(pos);
            if (tile instanceof TileEntityBasicBlock) {
                ((TileEntityBasicBlock) tile).onNeighborChange(neighborBlock);
            }
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Activation is handed to ExtraUtils together with this block's GUI id, so subclasses
        // change what opens mainly by overriding getGuiId.
        return ExtraUtils.onBlockActivated(this, getGuiId(), world, pos, state, player, hand, side);
    }

    public int getGuiId() {
        // The base returns -1 unless a subclass overrides it; BlockExtraMoreMachine and
        // BlockExtraReactor both do.
        return -1;
    }

    @Override
    protected ItemStack getDropItem(@Nonnull IBlockState state, @Nonnull IBlockAccess world, @Nonnull BlockPos pos) {
        return ExtraUtils.getDropItem(this, state, world, pos);
    }

    @Override
    @Deprecated
    public boolean func_149740_M(IBlockState state) {
        // Returns true for every machine, paired with func_180641_l below, which takes its value
        // from ExtraUtils.
        return true;
    }

    @Override
    @Deprecated
    public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos) {
        return ExtraUtils.getComparatorInputOverride(blockState, worldIn, pos);
    }

    @Override
    public EnumFacing[] getValidRotations(World world, @Nonnull BlockPos pos) {
        return ExtraUtils.getValidRotations(world, pos);
    }

    @Override
    public boolean rotateBlock(World world, @Nonnull BlockPos pos, @Nonnull EnumFacing axis) {
        return ExtraUtils.rotateBlock(world, pos, axis);
    }

    @Override
    @Deprecated
    public boolean func_149662_c(IBlockState state) {
        // func_149662_c and func_149686_d both return false for every state, matching isSideSolid
        // below, which returns false on every side.
        return false;
    }

    @Override
    @Deprecated
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Nonnull
    @Override
    @Deprecated
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @SideOnly(Side.CLIENT)
    @Nonnull
    @Override
    public BlockRenderLayer func_180664_k() {
        // Cutout layer for every machine unless overridden; BlockExtraReactor switches its laser
        // focus matrix kind to translucent.
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    @Deprecated
    public boolean isSideSolid(IBlockState base_state, @Nonnull IBlockAccess world, @Nonnull BlockPos pos, EnumFacing side) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public net.minecraft.util.math.AxisAlignedBB[] getHighlightBoxes(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Three sources are tried in order: the tile's special wireframes, the cached JSON model
        // boxes, then the state's single box.
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof ISpecialSelectionWireframeTile) {
            JsonModelSelectionBoxCache.OutlineBox[] local = SpecialSelectionWireframeRegistry.getWireframes(state, world, pos);
            // An empty wireframe array falls through to the JSON cache rather than returning no
            // boxes.
            if (local.length > 0) {
                // Each outline box is converted to its bounds, keeping the same count and order.
                net.minecraft.util.math.AxisAlignedBB[] boxes = new net.minecraft.util.math.AxisAlignedBB[local.length];
                for (int i = 0; i < local.length; i++) {
                    boxes[i] = local[i].getBounds();
                }
                return boxes;
            }
        }
        net.minecraft.util.math.AxisAlignedBB[] boxes = JsonModelSelectionBoxCache.getBoxes(state, world, pos);
        // When the model cache yields no boxes, a one-element array from the state keeps the
        // result non-empty.
        if (boxes.length == 0) {
            return new net.minecraft.util.math.AxisAlignedBB[]{state.func_185900_c(world, pos)};
        }
        return boxes;
    }

    @Override
    public float getHighlightRed(IBlockState state, IBlockAccess world, BlockPos pos) {
        // The highlight colour is white at 0.4 alpha for every machine: red, green and blue each
        // return 1.0.
        return 1.0F;
    }

    @Override
    public float getHighlightGreen(IBlockState state, IBlockAccess world, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public float getHighlightBlue(IBlockState state, IBlockAccess world, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public float getHighlightAlpha(IBlockState state, IBlockAccess world, BlockPos pos) {
        return 0.4F;
    }

    @Override
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
        super.func_180655_c(state, world, pos, rand);
    }
}
