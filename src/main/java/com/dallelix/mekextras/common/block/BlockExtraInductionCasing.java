/*
 * Induction matrix casing block that also acts as the IO port when built with port set. The flag
 * chooses which tile is created and enables the port-only state update before the parent's.
 * Right-clicks reach the parent handler, with the ExtraGuiIds.INDUCTION_MATRIX id, only when the
 * casing tile reports a formed structure.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.common.ExtraGuiIds;
import com.dallelix.mekextras.common.block.states.BlockStateExtraMachine;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCasing;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionPort;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * 增强感应外壳方块，可选为 IO 端口。
 */
public class BlockExtraInductionCasing extends BlockExtraMachine {
    /**
     * Fixed at construction; it decides both the tile type and whether the port mode is written
     * into the block state.
     */
    private final boolean port;

    public BlockExtraInductionCasing(boolean port) {
        super(Material.field_151573_f);
        this.port = port;
    }

    public boolean isPort() {
        return port;
    }

    @Override
    public int getGuiId() {
        return ExtraGuiIds.INDUCTION_MATRIX;
    }

    // 仅在结构成型时交给父类处理
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // When the tile is missing, is not a TileEntityExtraInductionCasing, or reports an
        // unformed structure, the click is consumed by returning true without calling the parent.
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityExtraInductionCasing) {
            TileEntityExtraInductionCasing matrix = (TileEntityExtraInductionCasing) tile;
            if (matrix.isFormed()) {
                return super.func_180639_a(world, pos, state, player, hand, side, hitX, hitY, hitZ);
            }
        }
        return true;
    }

    // 更新贴图状态
    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);

        // Both the port flag and a TileEntityExtraInductionPort tile are required. A plain casing,
        // or a port block whose tile is missing, passes the incoming state through unchanged.
        if (port && tile instanceof TileEntityExtraInductionPort) {
            TileEntityExtraInductionPort portTile = (TileEntityExtraInductionPort) tile;
            // The port tile's mode is written into activeProperty, and the parent then receives
            // that adjusted state.
            state = state.func_177226_a(BlockStateExtraMachine.activeProperty, portTile.mode);
        }

        return super.func_176221_a(state, world, pos);
    }

    public TileEntity func_149915_a(World world, int meta) {
        return port ? new TileEntityExtraInductionPort() : new TileEntityExtraInductionCasing();
    }
}
