/*
 * One block class covers five reactor parts, chosen by the Kind given at construction, which picks
 * the tile entity, render layer, GUI id and redstone behavior. On placement and on neighbor
 * changes, server-side only, any IMultiblock tile gets doUpdate. The controller opens its GUI
 * itself, and only when its tile reports a formed structure; other kinds go through the base
 * activation path. Only the logic adapter gives redstone output, read per side from its tile.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.MekanismExtras;
import com.dallelix.mekextras.common.ExtraGuiIds;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorCasing;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorLaserFocusMatrix;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorLogicAdapter;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorPort;

import javax.annotation.Nonnull;

import mekanism.common.multiblock.IMultiblock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockExtraReactor extends BlockExtraMachine {

    public enum Kind {
        CASING,
        PORT,
        CONTROLLER,
        LOGIC_ADAPTER,
        LASER_FOCUS_MATRIX
    }

    private final Kind kind;

    public BlockExtraReactor(Kind kind) {
        super(Material.field_151573_f);
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }

    @SideOnly(Side.CLIENT)
    @Nonnull
    @Override
    public BlockRenderLayer func_180664_k() {
        // The laser focus matrix renders translucent; all other kinds keep the base cutout layer.
        if (kind == Kind.LASER_FOCUS_MATRIX) {
            return BlockRenderLayer.TRANSLUCENT;
        }
        return super.func_180664_k();
    }

    @Override
    public int getGuiId() {
        if (kind == Kind.CONTROLLER) {
            // The controller opens its GUI through func_180639_a below, not through the base
            // activation path.
            return ExtraGuiIds.REACTOR_CONTROLLER;
        }
        // The logic adapter's id reaches the base activation path through getGuiId; casing, port
        // and laser focus matrix fall back to -1.
        if (kind == Kind.LOGIC_ADAPTER) {
            return ExtraGuiIds.REACTOR_LOGIC_ADAPTER;
        }
        return super.getGuiId();
    }

    @Override
    @Deprecated
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos) {
        if (!world.field_72995_K) {
            TileEntity tile = world.func_175625_s(pos);
            // Any IMultiblock tile updates first, and then the inherited handler also runs for the
            // same change.
            if (tile instanceof IMultiblock) {
                IMultiblock<?> multiblock = (IMultiblock<?>) tile;
                multiblock.doUpdate();
            }
        }
        super.func_189540_a(state, world, pos, neighborBlock, neighborPos);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // ExtraUtils placement handling in the base class runs first; the multiblock update
        // follows it, and only when world.field_72995_K is false.
        super.func_180633_a(world, pos, state, placer, stack);
        if (!world.field_72995_K) {
            TileEntity tile = world.func_175625_s(pos);
            if (tile instanceof IMultiblock) {
                IMultiblock<?> multiblock = (IMultiblock<?>) tile;
                multiblock.doUpdate();
            }
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // The controller branch always returns true, even when unformed or when
        // world.field_72995_K is true, so the click never reaches the base activation path.
        if (kind == Kind.CONTROLLER) {
            TileEntity tile = world.func_175625_s(pos);
            if (tile instanceof TileEntityExtraReactorController) {
                TileEntityExtraReactorController controller = (TileEntityExtraReactorController) tile;
                if (controller.isFormed() && !world.field_72995_K) {
                    // The block's x, y and z are passed so the opened GUI can locate this
                    // controller.
                    player.openGui(MekanismExtras.instance, ExtraGuiIds.REACTOR_CONTROLLER, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                }
            }
            return true;
        }
        return super.func_180639_a(world, pos, state, player, hand, side, hitX, hitY, hitZ);
    }

    @Override
    @Deprecated
    public boolean func_149744_f(IBlockState state) {
        // Only the logic adapter kind reports true; func_180656_a below supplies its level.
        return kind == Kind.LOGIC_ADAPTER;
    }

    @Override
    @Deprecated
    public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        // Every other kind gives 0, as does a logic adapter whose tile is missing or of another
        // class.
        if (kind != Kind.LOGIC_ADAPTER) {
            return 0;
        }
        TileEntity tile = world.func_175625_s(pos);
        // The level is asked for per side, so the adapter's tile can give different sides
        // different values.
        return tile instanceof TileEntityExtraReactorLogicAdapter ? ((TileEntityExtraReactorLogicAdapter) tile).getRedstoneLevel(side) : 0;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        // Each kind gets its own tile class; CASING and any other value fall to the casing tile.
        switch (kind) {
            case PORT:
                return new TileEntityExtraReactorPort();
            case CONTROLLER:
                return new TileEntityExtraReactorController();
            case LOGIC_ADAPTER:
                return new TileEntityExtraReactorLogicAdapter();
            case LASER_FOCUS_MATRIX:
                return new TileEntityExtraReactorLaserFocusMatrix();
            case CASING:
            default:
                return new TileEntityExtraReactorCasing();
        }
    }
}
