/*
 * Mirrors the shared multiblock structure's formed and burning state into local fields on the
 * server, and sends the formed flag and the structure's injection rate to clients. A new injection
 * rate reaches the structure either by a direct call or by a client packet of type 1. Both paths
 * then send an update packet and mark the tile for sync. The client reads values back in
 * handlePacketData in the same order getNetworkedData writes them, so the two must change
 * together.
 */
package com.dallelix.mekextras.common.tile.multiblock;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nonnull;

import mekanism.api.IConfigurable;
import mekanism.api.TileNetworkList;
import mekanism.common.Mekanism;
import mekanism.common.base.IActiveState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityExtraReactorController extends TileEntityExtraReactorCasing implements IConfigurable, IActiveState {

    private boolean formedVisual;
    private boolean burningVisual;

    /**
     * Does nothing when no structure is attached. The rate is not range-checked here, unlike the
     * packet path, which drops negative values.
     */
    public void setInjectionRate(int rate) {
        if (structure != null) {
            structure.setInjectionRate(rate);
            Mekanism.packetHandler.sendUpdatePacket(this);
            markNoUpdateSync();
        }
    }

    /**
     * Maps stored energy onto a 0-15 comparator signal, rounding up so any energy gives at least
     * 1. With max 1000 and energy 10, ceil(0.15) is 1, and full gives 15. A max of zero or below
     * returns 0 before any division.
     */
    public int getComparatorLevel() {
        double max = getMaxEnergy();
        return max <= 0 ? 0 : Math.max(0, Math.min(15, (int) Math.ceil(15.0 * getEnergy() / max)));
    }

    @Override
    public void onUpdateServer() {
        super.onUpdateServer();
        // Sync is marked only when a value flips, not on every tick.
        boolean formed = isFormed();
        if (formedVisual != formed) {
            formedVisual = formed;
            markNoUpdateSync();
        }
        boolean burning = isBurning();
        if (burningVisual != burning) {
            burningVisual = burning;
            markNoUpdateSync();
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        return new AxisAlignedBB(func_174877_v().func_177982_a(-4, -8, -4), func_174877_v().func_177982_a(5, 1, 5));
    }

    @Override
    public EnumActionResult onSneakRightClick(EntityPlayer player, EnumFacing side) {
        return EnumActionResult.PASS;
    }

    @Override
    public EnumActionResult onRightClick(EntityPlayer player, EnumFacing side) {
        return EnumActionResult.PASS;
    }

    @Override
    public boolean getActive() {
        // On the client this is the value last read from a packet.
        return formedVisual;
    }

    @Override
    public void setActive(boolean active) {}

    @Override
    public boolean renderUpdate() {
        return false;
    }

    @Override
    public boolean lightUpdate() {
        return false;
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        data.add(formedVisual);
        data.add(getInjectionRate());
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf dataStream) {
        // On the server the payload starts with a type int, and only type 1 carries a rate. Other
        // types are read and ignored. The return keeps super from parsing a client command.
        if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
            int type = dataStream.readInt();
            if (type == 1) {
                int rate = dataStream.readInt();
                if (structure != null && rate >= 0) {
                    structure.setInjectionRate(rate);
                    Mekanism.packetHandler.sendUpdatePacket(this);
                    markNoUpdateSync();
                }
            }
            return;
        }

        super.handlePacketData(dataStream);
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            formedVisual = dataStream.readBoolean();
            if (structure != null) {
                structure.setInjectionRate(dataStream.readInt());
            } else {
                // The rate is consumed even when there is no structure to apply it to.
                dataStream.readInt();
            }
        }
    }

    @Override
    public boolean canSetFacing(@Nonnull EnumFacing facing) {
        return facing != EnumFacing.UP && facing != EnumFacing.DOWN;
    }

    @Override
    @Nonnull
    public String func_70005_c_() {
        return func_145838_q().func_149732_F();
    }
}
