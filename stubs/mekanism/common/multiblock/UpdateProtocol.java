// Stand-in for Mekanism: scans the cuboid around a part (a plain scan) and forms, re-forms or breaks the structure.
package mekanism.common.multiblock;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import mekanism.api.Coord4D;
import mekanism.api.gas.GasStack;
import mekanism.common.tile.multiblock.TileEntityMultiblock;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

@SuppressWarnings("unchecked")
public abstract class UpdateProtocol<T extends SynchronizedData<T>> {
    public TileEntityMultiblock<T> pointer;
    public T structureFound;
    public Set<Coord4D> iteratedNodes = new HashSet<>();
    public Set<Coord4D> innerNodes = new HashSet<>();

    public UpdateProtocol(TileEntityMultiblock<T> tile) {
        pointer = tile;
    }

    /** Edges and corners. */
    protected boolean isValidFrame(int x, int y, int z) {
        return isViableNode(x, y, z);
    }

    /** A part of this kind of structure. */
    public boolean isViableNode(int x, int y, int z) {
        return MultiblockManager.areEqual(pointer.func_145831_w().func_175625_s(new BlockPos(x, y, z)), pointer);
    }

    public boolean isValidInnerNode(int x, int y, int z) {
        return pointer.func_145831_w().func_175623_d(new BlockPos(x, y, z));
    }

    protected abstract boolean canForm(T structure);

    protected abstract MultiblockCache<T> getNewCache();

    protected abstract T getNewStructure();

    protected abstract MultiblockManager<T> getManager();

    protected abstract void mergeCaches(List<ItemStack> rejectedItems, MultiblockCache<T> cache, MultiblockCache<T> merge);

    /** Floods through the parts connected to the pointer, then checks their bounding box: frame, faces, inside. */
    public void doUpdate() {
        World world = pointer.func_145831_w();
        int dim = world.field_73011_w.getDimension();
        Deque<Coord4D> queue = new ArrayDeque<>(Collections.singleton(Coord4D.get(pointer)));
        iteratedNodes.addAll(queue);
        int x0 = Integer.MAX_VALUE, y0 = x0, z0 = x0, x1 = Integer.MIN_VALUE, y1 = x1, z1 = x1;
        while (!queue.isEmpty()) {
            Coord4D c = queue.poll();
            x0 = Math.min(x0, c.x);
            y0 = Math.min(y0, c.y);
            z0 = Math.min(z0, c.z);
            x1 = Math.max(x1, c.x);
            y1 = Math.max(y1, c.y);
            z1 = Math.max(z1, c.z);
            for (EnumFacing side : EnumFacing.field_82609_l) {
                Coord4D n = c.offset(side);
                if (!iteratedNodes.contains(n) && isViableNode(n.x, n.y, n.z) && iteratedNodes.add(n)) {
                    queue.add(n);
                }
            }
        }
        T structure = getNewStructure();
        // Only a minimum span of three blocks per axis is checked here; Mekanism also caps how
        // large a structure may be.
        boolean valid = x1 - x0 > 1 && y1 - y0 > 1 && z1 - z0 > 1;
        for (int x = x0; valid && x <= x1; x++) {
            for (int y = y0; valid && y <= y1; y++) {
                for (int z = z0; valid && z <= z1; z++) {
                    int edges = (x == x0 || x == x1 ? 1 : 0) + (y == y0 || y == y1 ? 1 : 0) + (z == z0 || z == z1 ? 1 : 0);
                    Coord4D c = new Coord4D(x, y, z, dim);
                    if (edges == 0) {
                        valid = isValidInnerNode(x, y, z);
                        if (!world.func_175623_d(new BlockPos(x, y, z))) {
                            innerNodes.add(c);
                        }
                    } else {
                        valid = edges == 1 ? isViableNode(x, y, z) : isValidFrame(x, y, z);
                        structure.locations.add(c);
                    }
                }
            }
        }
        if (!valid) {
            for (Coord4D c : iteratedNodes) {
                TileEntity tile = c.getTileEntity(world);
                if (tile instanceof TileEntityMultiblock) {
                    detach((TileEntityMultiblock<T>) tile);
                }
            }
            return;
        }
        structure.volLength = x1 - x0 + 1;
        structure.volHeight = y1 - y0 + 1;
        structure.volWidth = z1 - z0 + 1;
        structure.volume = structure.volLength * structure.volHeight * structure.volWidth;
        structure.minLocation = new Coord4D(x0, y0, z0, dim);
        structure.maxLocation = new Coord4D(x1, y1, z1, dim);
        structure.renderLocation = structure.minLocation.translate(0, 1, 0);
        T old = pointer.structure;
        if (old == null || old.destroyed || !old.locations.equals(structure.locations) || !old.internalLocations.equals(innerNodes)) {
            structureFound = structure;
            formFoundStructure(null, null, Collections.emptySet());
        }
    }

    /**
     * Forms structureFound: releases the parts' old structures, checks canForm, takes the caches under the parts' ids
     * (merged when several; a failed validation reports it to the pointer and forms nothing) and gives every part
     * the structure and its id.
     */
    protected void formFoundStructure(MultiblockCache<T> cache, String idToUse, Set<String> idsFound) {
        World world = pointer.func_145831_w();
        T structure = structureFound;
        structure.internalLocations = new HashSet<>(innerNodes);
        List<TileEntityMultiblock<T>> parts = new ArrayList<>();
        Set<String> ids = new LinkedHashSet<>(idsFound);
        for (Coord4D c : allLocations(structure)) {
            TileEntity tile = c.getTileEntity(world);
            if (MultiblockManager.areEqual(tile, pointer)) {
                TileEntityMultiblock<T> part = (TileEntityMultiblock<T>) tile;
                detach(part);
                if (part.cachedID != null) {
                    ids.add(part.cachedID);
                }
                parts.add(part);
            }
        }
        if (!canForm(structure)) {
            return;
        }
        MultiblockManager<T> manager = getManager();
        List<MultiblockCache<T>> merges = new ArrayList<>();
        List<String> mergedIds = new ArrayList<>();
        for (String id : ids) {
            MultiblockCache<T> found = manager.inventories.get(id);
            if (cache == null && found != null) {
                cache = found;
                idToUse = id;
            } else if (found != null && found != cache) {
                merges.add(found);
                mergedIds.add(id);
            }
        }
        List<ItemStack> rejects = new ArrayList<>();
        try {
            for (MultiblockCache<T> merge : merges) {
                cache.validateMerge(merge);
            }
            if (!merges.isEmpty()) {
                NBTTagCompound copy = new NBTTagCompound();
                cache.save(copy);
                cache = getNewCache();
                cache.load(copy);
                for (MultiblockCache<T> merge : merges) {
                    mergeCaches(rejects, cache, merge);
                }
            }
            if (cache != null) {
                cache.validateCapacity(structure);
            }
        } catch (IOException e) {
            pointer.reportCacheFormationFailure(e.getMessage());
            return;
        }
        structure.setFormed(true);
        if (cache == null) {
            cache = getNewCache();
            if (idToUse == null) {
                idToUse = ids.isEmpty() ? UUID.randomUUID().toString() : ids.iterator().next();
            }
        } else {
            cache.apply(structure);
        }
        mergedIds.forEach(manager.inventories::remove);
        manager.inventories.put(idToUse, cache);
        structure.inventoryID = idToUse;
        for (TileEntityMultiblock<T> part : parts) {
            part.structure = structure;
            part.cachedID = idToUse;
        }
        for (ItemStack stack : rejects) {
            Block.func_180635_a(world, pointer.func_174877_v(), stack);
        }
    }

    /** Saves the structure into its cache, marks it destroyed and takes it from its parts (they keep its id). */
    protected void onStructureDestroyed(T structure) {
        if (structure.inventoryID != null) {
            getManager().inventories.computeIfAbsent(structure.inventoryID, id -> getNewCache()).sync(structure);
        }
        structure.destroyed = true;
        structure.setFormed(false);
        for (Coord4D c : allLocations(structure)) {
            TileEntity tile = c.getTileEntity(pointer.func_145831_w());
            if (tile instanceof TileEntityMultiblock && ((TileEntityMultiblock<?>) tile).structure == structure) {
                ((TileEntityMultiblock<?>) tile).structure = null;
            }
        }
    }

    public void pauseSourceStructures(T structure) {
        if (structure != null && !structure.destroyed) {
            onStructureDestroyed(structure);
        }
    }

    private void detach(TileEntityMultiblock<T> part) {
        pauseSourceStructures(part.structure);
        part.structure = null;
    }

    public void detachCurrentStructure() {
        pauseSourceStructures(pointer.structure);
    }

    private static Set<Coord4D> allLocations(SynchronizedData<?> structure) {
        Set<Coord4D> all = new HashSet<>(structure.locations);
        all.addAll(structure.internalLocations);
        return all;
    }

    protected GasStack mergeGasStack(GasStack a, GasStack b) {
        return a == null ? b : b == null ? a : a.withAmount(a.amount + b.amount);
    }

    protected FluidStack mergeFluidStack(FluidStack a, FluidStack b) {
        if (a == null || b == null) {
            return a == null ? b : a;
        }
        FluidStack merged = a.copy();
        merged.amount += b.amount;
        return merged;
    }
}
