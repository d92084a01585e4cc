/*
 * Wraps a logistical transporter tile with one extended tier that is fixed when the object is
 * built and never reassigned. Speed and pull amount therefore stay constant for the object's life,
 * and getExtraTier hands that tier to callers that need more than the base tier value.
 */
package com.dallelix.mekextras.common.transmitters;

import com.dallelix.mekextras.common.tier.ExtraTransporterTier;

import mekanism.common.tier.TransporterTier;
import mekanism.common.tile.transmitter.TileEntityLogisticalTransporter;
import mekanism.common.transmitters.TransporterImpl;

/**
 * 物流管道进阶层级的 TransporterImpl。
 * <p>
 * {@link #getTier()} 固定返回 {@link TransporterTier#ULTIMATE}，
 * 真正的速度、吸取量由 {@link #getSpeed()}/{@link #getPullAmount()} 按扩展层级决定。
 */
public class ExtraTransporterImpl extends TransporterImpl {

    private final ExtraTransporterTier tier;

    public ExtraTransporterImpl(TileEntityLogisticalTransporter tile, ExtraTransporterTier tier) {
        super(tile);
        this.tier = tier;
    }

    public ExtraTransporterTier getExtraTier() {
        return this.tier;
    }

    public TransporterTier getTier() {
        return TransporterTier.ULTIMATE;
    }

    @Override
    public int getSpeed() {
        return this.tier.getSpeed();
    }

    public int getPullAmount() {
        return this.tier.getPullAmount();
    }
}
