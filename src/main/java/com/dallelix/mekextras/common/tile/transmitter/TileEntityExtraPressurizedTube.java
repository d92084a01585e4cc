/*
 * Runs a Mekanism pressurized tube whose base tier, capacity and pull amount all come from an
 * ExtraTubeTier. The tier is saved under the "tier" key after the parent's NBT and applied after
 * the parent reads, so it overrides whatever the parent restored.
 */
package com.dallelix.mekextras.common.tile.transmitter;

import com.dallelix.mekextras.common.tier.ExtraTubeTier;

import mekanism.common.tile.transmitter.TileEntityPressurizedTube;

import net.minecraft.nbt.NBTTagCompound;

/**
 * 进阶加压管道
 * A pressurized tube whose capacity and pull come from its extra tier, saved under "tier".
 */
public class TileEntityExtraPressurizedTube extends TileEntityPressurizedTube {

    /**
     * Changed only through setTier, so it always matches baseTier, capacity and pullAmount.
     */
    private ExtraTubeTier tier;

    public TileEntityExtraPressurizedTube() {
        this(ExtraTubeTier.ABSOLUTE);
    }

    public TileEntityExtraPressurizedTube(ExtraTubeTier tier) {
        setTier(tier);
    }

    /**
     * Sets all four values together; changing one alone would leave the tube's capacity or pull
     * out of step with its tier.
     */
    private void setTier(ExtraTubeTier tier) {
        this.tier = tier;
        this.baseTier = tier.getBaseTier();
        this.capacity = tier.getTubeCapacity();
        this.pullAmount = tier.getTubePullAmount();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // A missing key reads as 0, which gives byIndex(0).
        setTier(ExtraTubeTier.byIndex(nbt.func_74762_e("tier")));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        // Written after super so that the parent's data cannot overwrite it.
        nbt.func_74768_a("tier", tier.ordinal());
        return nbt;
    }
}
