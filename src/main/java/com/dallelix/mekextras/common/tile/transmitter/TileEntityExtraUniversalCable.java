/*
 * Sets a universal cable's base tier and capacity from one ExtraCableTier and saves only that
 * tier's ordinal, so reading the compound back recomputes the capacity from the tier.
 */
package com.dallelix.mekextras.common.tile.transmitter;

import com.dallelix.mekextras.common.tier.ExtraCableTier;

import mekanism.common.tile.transmitter.TileEntityUniversalCable;

import net.minecraft.nbt.NBTTagCompound;

/**
 * 进阶通用线缆
 * A universal cable whose capacity comes from its extra tier, saved under "tier".
 */
public class TileEntityExtraUniversalCable extends TileEntityUniversalCable {

    private ExtraCableTier tier;

    public TileEntityExtraUniversalCable() {
        // Without an argument the cable is ABSOLUTE until a saved "tier" entry overrides it on
        // load.
        this(ExtraCableTier.ABSOLUTE);
    }

    public TileEntityExtraUniversalCable(ExtraCableTier tier) {
        setTier(tier);
    }

    private void setTier(ExtraCableTier tier) {
        this.tier = tier;
        this.baseTier = tier.getBaseTier();
        this.capacity = tier.getCableCapacity();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        setTier(ExtraCableTier.byIndex(nbt.func_74762_e("tier")));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        // The ordinal written here is what byIndex turns back into a tier, so the two must agree
        // on numbering.
        nbt.func_74768_a("tier", tier.ordinal());
        return nbt;
    }
}
