/*
 * Scans and assembles an extra induction matrix multiblock. Frame positions must hold reinforced
 * induction casing, and inner positions may hold whatever the base protocol accepts, or extra
 * induction cells and providers. When the structure forms, canForm walks the collected inner nodes
 * and registers each cell and provider with the new structure data, and it never rejects the
 * structure. Merging two caches combines their inventories and hands back items that do not fit
 * through the rejected list. Energy is flushed before a destroyed structure is torn down.
 */
package com.dallelix.mekextras.common.content.matrix;

import com.dallelix.mekextras.common.ExtraMultiblockManagers;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCasing;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCell;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionProvider;

import java.util.List;

import mekanism.api.Coord4D;
import mekanism.common.multiblock.MultiblockCache;
import mekanism.common.multiblock.MultiblockManager;
import mekanism.common.multiblock.UpdateProtocol;
import mekanism.common.util.StackUtils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class ExtraMatrixUpdateProtocol extends UpdateProtocol<SynchronizedExtraMatrixData> {

    public ExtraMatrixUpdateProtocol(TileEntityExtraInductionCasing tileEntity) {
        super(tileEntity);
    }

    /**
     * Only the block type is compared, so any state of the reinforced casing block counts as
     * frame.
     */
    protected boolean isValidFrame(int x, int y, int z) {
        IBlockState state = pointer.func_145831_w().func_180495_p(new BlockPos(x, y, z));
        return state.func_177230_c() == ExtraBlocks.REINFORCED_INDUCTION_CASING;
    }

    @Override
    public boolean isValidInnerNode(int x, int y, int z) {
        if (super.isValidInnerNode(x, y, z)) {
            return true;
        }

        // The tile is looked up in the pointer's current dimension; anything other than an extra
        // cell or provider is rejected here.
        TileEntity tile = new Coord4D(x, y, z, pointer.func_145831_w().field_73011_w.getDimension()).getTileEntity(pointer.func_145831_w());
        return tile instanceof TileEntityExtraInductionCell || tile instanceof TileEntityExtraInductionProvider;
    }

    @Override
    protected ExtraMatrixCache getNewCache() {
        return new ExtraMatrixCache();
    }

    @Override
    protected SynchronizedExtraMatrixData getNewStructure() {
        // The new structure is tied to the casing that started the scan; the cast holds because
        // the constructor accepts only a casing.
        return new SynchronizedExtraMatrixData((TileEntityExtraInductionCasing) pointer);
    }

    protected MultiblockManager<SynchronizedExtraMatrixData> getManager() {
        return ExtraMultiblockManagers.matrixManager;
    }

    protected void mergeCaches(List<ItemStack> rejectedItems, MultiblockCache<SynchronizedExtraMatrixData> cache, MultiblockCache<SynchronizedExtraMatrixData> merge) {
        ExtraMatrixCache mainCache = (ExtraMatrixCache) cache;
        ExtraMatrixCache mergeCache = (ExtraMatrixCache) merge;

        // Rejects are computed from the same two slot lists before the merge runs, so items that
        // would not fit are handed back in rejectedItems.
        List<ItemStack> rejects = StackUtils.getMergeRejects(mainCache.getInventorySlots(null), mergeCache.getInventorySlots(null));
        if (!rejects.isEmpty()) {
            rejectedItems.addAll(rejects);
        }
        StackUtils.merge(mainCache.getInventorySlots(null), mergeCache.getInventorySlots(null));
    }

    @Override
    protected void onStructureDestroyed(SynchronizedExtraMatrixData structure) {
        // Energy is flushed first, before the base teardown runs.
        structure.flushEnergy();
        super.onStructureDestroyed(structure);
    }

    @Override
    protected boolean canForm(SynchronizedExtraMatrixData structure) {
        // Tiles that are neither a cell nor a provider are skipped.
        for (Coord4D node : innerNodes) {
            TileEntity tile = node.getTileEntity(pointer.func_145831_w());

            if (tile instanceof TileEntityExtraInductionCell) {
                TileEntityExtraInductionCell cell = (TileEntityExtraInductionCell) tile;
                structure.addCell(node, cell);
            } else if (tile instanceof TileEntityExtraInductionProvider) {
                TileEntityExtraInductionProvider provider = (TileEntityExtraInductionProvider) tile;
                structure.addProvider(node, provider);
            }
        }

        // No formation rules are added beyond the shape and node checks.
        return true;
    }
}
