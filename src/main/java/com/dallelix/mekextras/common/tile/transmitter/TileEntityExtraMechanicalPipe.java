/*
 * Runs a Mekanism mechanical pipe whose base tier, capacity and pull amount all come from an
 * ExtraPipeTier. The tier is saved under the "tier" key after the parent's NBT and applied after
 * the parent reads, so it wins over anything the parent restored.
 */
package com.dallelix.mekextras.common.tile.transmitter;

import com.dallelix.mekextras.common.tier.ExtraPipeTier;

import mekanism.common.tile.transmitter.TileEntityMechanicalPipe;

import net.minecraft.nbt.NBTTagCompound;

/**
 * 进阶机械管道
 * A mechanical pipe whose capacity and pull come from its extra tier, saved under "tier".
 */
public class TileEntityExtraMechanicalPipe extends TileEntityMechanicalPipe {

    /**
     * Changed only through setTier, so it always matches baseTier, capacity and pullAmount.
     */
    private ExtraPipeTier tier;

    public TileEntityExtraMechanicalPipe() {
        this(ExtraPipeTier.ABSOLUTE);
    }

    public TileEntityExtraMechanicalPipe(ExtraPipeTier tier) {
        setTier(tier);
    }

    /**
     * Sets all four values together; changing one alone would leave the pipe's capacity or pull
     * out of step with its tier.
     */
    private void setTier(ExtraPipeTier tier) {
        this.tier = tier;
        this.baseTier = tier.getBaseTier();
        this.capacity = tier.getPipeCapacity();
        this.pullAmount = tier.getPipePullAmount();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // A missing key reads as 0, which gives byIndex(0).
        setTier(ExtraPipeTier.byIndex(nbt.func_74762_e("tier")));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        // Written after super so that the parent's data cannot overwrite it.
        nbt.func_74768_a("tier", tier.ordinal());
        return nbt;
    }
}
