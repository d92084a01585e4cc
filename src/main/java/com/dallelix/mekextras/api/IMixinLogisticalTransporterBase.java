/*
 * Declares two methods over a Mekanism transporter stack and a side index; the second also takes a
 * block position and returns a boolean.
 */
package com.dallelix.mekextras.api;

import mekanism.common.content.transporter.TransporterStack;

import net.minecraft.util.math.BlockPos;

public interface IMixinLogisticalTransporterBase {
    void mekanismExtras$getEntering(TransporterStack stack, int side);
    boolean mekanismExtras$getRecalculate(int side, TransporterStack stack, BlockPos pos);
}
