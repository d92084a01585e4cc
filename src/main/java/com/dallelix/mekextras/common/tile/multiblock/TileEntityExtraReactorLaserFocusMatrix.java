/*
 * Lets the reactor casing block accept laser energy and feeds each positive, finite amount into
 * the attached structure, whichever side it arrives on. Both kinds of click go to one
 * creative-only heating helper. The tile is exposed through the laser receptor and configurable
 * capabilities, and any other capability falls back to super.
 */
package com.dallelix.mekextras.common.tile.multiblock;

import javax.annotation.Nonnull;

import mekanism.api.EnumColor;
import mekanism.api.IConfigurable;
import mekanism.api.lasers.ILaserReceptor;
import mekanism.common.Mekanism;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.util.LangUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.capabilities.Capability;

public class TileEntityExtraReactorLaserFocusMatrix extends TileEntityExtraReactorCasing implements ILaserReceptor, IConfigurable {

    @Override
    public void receiveLaserEnergy(double energy, EnumFacing side) {
        // NaN, infinite, zero and negative amounts are dropped, as is any energy that arrives
        // while no structure is attached.
        if (structure != null && Double.isFinite(energy) && energy > 0) {
            structure.addLaserEnergy(energy);
        }
    }

    @Override
    public boolean canLasersDig() {
        return false;
    }

    @Override
    public EnumActionResult onSneakRightClick(EntityPlayer player, EnumFacing side) {
        return creativeHeat(player);
    }

    @Override
    public EnumActionResult onRightClick(EntityPlayer player, EnumFacing side) {
        return creativeHeat(player);
    }

    /**
     * Both click kinds lead here. This acts only on the server, for a player in creative mode, and
     * only on a formed structure. 1.0E9 is above the ignition temperature that the logic
     * adapter's READY mode tests for. Every other case returns PASS so other click handling can go
     * ahead.
     */
    private EnumActionResult creativeHeat(EntityPlayer player) {
        if (!isRemote() && player.func_184812_l_()) {
            if (structure != null && structure.isFormed()) {
                structure.setPlasmaTemperature(1.0E9);
                player.func_145747_a(new TextComponentString(EnumColor.DARK_BLUE + "[Mekanism]" + " " + EnumColor.GREY
                        + LangUtils.localize("reactor.laser.creative_heat")));
                // The temperature change is followed by an update packet and a sync mark, the same
                // pair the other reactor tiles use after changing shared state.
                Mekanism.packetHandler.sendUpdatePacket(this);
                markNoUpdateSync();
                return EnumActionResult.SUCCESS;
            }
            return EnumActionResult.PASS;
        }
        return EnumActionResult.PASS;
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, EnumFacing side) {
        // Must list the same capabilities that getCapability answers for. Otherwise a caller is
        // told the capability exists and then gets super's answer instead of this tile.
        return capability == Capabilities.LASER_RECEPTOR_CAPABILITY || capability == Capabilities.CONFIGURABLE_CAPABILITY || super.hasCapability(capability, side);
    }

    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, EnumFacing side) {
        if (capability == Capabilities.LASER_RECEPTOR_CAPABILITY) {
            return Capabilities.LASER_RECEPTOR_CAPABILITY.cast(this);
        }
        if (capability == Capabilities.CONFIGURABLE_CAPABILITY) {
            return Capabilities.CONFIGURABLE_CAPABILITY.cast(this);
        }
        return super.getCapability(capability, side);
    }
}
