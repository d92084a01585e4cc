// Stand-in for Mekanism: a transmitter tile; it joins the network of adjacent transmitters of its type (no transfer).
package mekanism.common.tile.transmitter;

import java.util.Collections;
import mekanism.api.transmitters.DynamicNetwork;
import mekanism.common.block.states.BlockStateTransmitter.TransmitterType;
import mekanism.common.tier.BaseTier;
import mekanism.common.transmitters.TransmitterImpl;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

public abstract class TileEntityTransmitter extends TileEntity {
    public BaseTier baseTier = BaseTier.BASIC;
    private TransmitterImpl transmitter;

    public abstract TransmitterType getTransmitterType();

    protected TransmitterImpl createTransmitter() {
        return new TransmitterImpl(this);
    }

    public TransmitterImpl getTransmitter() {
        if (transmitter == null) {
            transmitter = createTransmitter();
        }
        return transmitter;
    }

    public BaseTier getBaseTier() {
        return baseTier;
    }

    /** Joins (and merges) the networks of the adjacent transmitters of the same type, or starts a new one. */
    @Override
    public void onLoad() {
        // Builds networks directly and on both sides in this stub; Mekanism's transmitter
        // registers itself as an orphan on the server and lets its network registry form the
        // networks later.
        DynamicNetwork network = null;
        for (EnumFacing side : EnumFacing.field_82609_l) {
            TileEntity tile = field_145850_b.func_175625_s(field_174879_c.func_177972_a(side));
            if (tile instanceof TileEntityTransmitter && ((TileEntityTransmitter) tile).getTransmitterType() == getTransmitterType()
                    && ((TileEntityTransmitter) tile).getTransmitter().hasTransmitterNetwork()) {
                DynamicNetwork other = ((TileEntityTransmitter) tile).getTransmitter().getTransmitterNetwork();
                if (network == null) {
                    network = other;
                } else {
                    network.merge(other);
                }
            }
        }
        network = network == null ? new DynamicNetwork() : network;
        network.addNewTransmitters(Collections.singleton(getTransmitter()));
        network.commit();
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        if (getTransmitter().hasTransmitterNetwork()) {
            getTransmitter().getTransmitterNetwork().removeTransmitter(getTransmitter());
            getTransmitter().setTransmitterNetwork(null);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        baseTier = BaseTier.values()[nbt.func_74762_e("tier")];
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("tier", baseTier.ordinal());
        return nbt;
    }
}
