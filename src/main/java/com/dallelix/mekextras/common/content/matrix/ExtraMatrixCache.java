/*
 * Cache that carries an induction matrix's data between structure rebuilds. Only the inventory is
 * copied through apply, sync, load and save. Capacity validation also rejects a structure whose
 * energy check fails.
 */
package com.dallelix.mekextras.common.content.matrix;

import java.io.IOException;

import mekanism.common.multiblock.MultiblockCache;

import net.minecraft.nbt.NBTTagCompound;

public class ExtraMatrixCache extends MultiblockCache<SynchronizedExtraMatrixData> {

    @Override
    public void validateCapacity(SynchronizedExtraMatrixData structure) throws IOException {
        super.validateCapacity(structure);

        requireMerge(structure.hasValidEnergy(),
                "Induction cells have invalid energy or matrix capacity");
    }

    @Override
    public void apply(SynchronizedExtraMatrixData structure) {
        applyInventory(structure);
    }

    @Override
    public void sync(SynchronizedExtraMatrixData structure) {
        // This cache keeps no energy field, so the structure is asked to flush its energy before
        // the inventory is copied.
        structure.flushEnergy();
        syncInventory(structure);
    }

    public void load(NBTTagCompound dataMap) {
        loadInventory(dataMap);
    }

    public void save(NBTTagCompound dataMap) {
        saveInventory(dataMap);
    }
}
