package com.dallelix.mekextras.common.tile.transmitter;

import com.dallelix.mekextras.common.tier.ExtraTransporterTier;
import com.dallelix.mekextras.common.transmitters.ExtraTransporterImpl;

import mekanism.common.tile.transmitter.TileEntityLogisticalTransporter;
import mekanism.common.transmitters.TransporterImpl;

import net.minecraft.nbt.NBTTagCompound;

/**
 * 进阶物流管道
 * A logistical transporter whose speed and pull come from its extra tier through
 * ExtraTransporterImpl. The tier is saved under "extraTransporterTier", since "tier" holds
 * Mekanism's own tier.
 */
public class TileEntityExtraLogisticalTransporter extends TileEntityLogisticalTransporter {

    private ExtraTransporterTier extraTier;

    public TileEntityExtraLogisticalTransporter() {
        // For a tile loaded under its own id; func_145839_a replaces ABSOLUTE with the saved tier.
        this(ExtraTransporterTier.ABSOLUTE);
    }

    public TileEntityExtraLogisticalTransporter(ExtraTransporterTier tier) {
        this.extraTier = tier;
        this.baseTier = tier.getBaseTier();
    }

    @Override
    protected TransporterImpl createTransmitter() {
        // Created on first use, so a tile loaded from NBT already has its saved tier here.
        return new ExtraTransporterImpl(this, extraTier);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // Read after super, so the extra tier and its base tier replace what super restored; a
        // missing key reads as 0.
        extraTier = ExtraTransporterTier.byIndex(nbt.func_74762_e("extraTransporterTier"));
        baseTier = extraTier.getBaseTier();
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        // Written after super into the same compound under its own key.
        nbt.func_74768_a("extraTransporterTier", extraTier.ordinal());
        return nbt;
    }
}
