/*
 * Derives a thermodynamic conductor's base tier, inverse conduction, heat capacity and insulation
 * from one ExtraConductorTier. Only that tier goes into the saved compound, so reading the
 * compound back recomputes all four values from it.
 */
package com.dallelix.mekextras.common.tile.transmitter;

import com.dallelix.mekextras.common.tier.ExtraConductorTier;

import mekanism.common.tile.transmitter.TileEntityThermodynamicConductor;

import net.minecraft.nbt.NBTTagCompound;

/**
 * 进阶热力导体
 * A thermodynamic conductor whose heat values come from its extra tier, saved under "tier".
 */
public class TileEntityExtraThermodynamicConductor extends TileEntityThermodynamicConductor {

    private ExtraConductorTier tier;

    public TileEntityExtraThermodynamicConductor() {
        // A tile made with no arguments starts as ABSOLUTE; when it is read from a compound, the
        // stored "tier" replaces that default.
        this(ExtraConductorTier.ABSOLUTE);
    }

    public TileEntityExtraThermodynamicConductor(ExtraConductorTier tier) {
        setTier(tier);
    }

    /**
     * Every change of tier goes through here, so the inherited heat fields always match the tier
     * they came from.
     */
    private void setTier(ExtraConductorTier tier) {
        this.tier = tier;
        this.baseTier = tier.getBaseTier();
        this.inverseConduction = tier.getInverseConduction();
        this.heatCapacity = tier.getHeatCapacity();
        this.inverseConductionInsulation = tier.getInverseConductionInsulation();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        setTier(ExtraConductorTier.byIndex(nbt.func_74762_e("tier")));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        // The tier is written as its enum ordinal and read back through byIndex, so both must use
        // the same numbering.
        nbt.func_74768_a("tier", tier.ordinal());
        return nbt;
    }
}
