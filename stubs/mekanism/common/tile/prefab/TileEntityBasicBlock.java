// Stand-in for Mekanism: base tile with a facing and a redstone flag; a tick runs onUpdate, then onUpdateServer on a server world.
package mekanism.common.tile.prefab;

import io.netty.buffer.ByteBuf;
import mekanism.api.TileNetworkList;
import mekanism.common.base.ITileNetwork;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class TileEntityBasicBlock extends TileEntity implements ITickable, ITileNetwork {
    public EnumFacing facing = EnumFacing.NORTH;
    public boolean redstone;

    public boolean canSetFacing(EnumFacing facing) {
        return true;
    }

    /**
     * Only assigns the field in this stub; Mekanism's base tile also marks itself dirty and sends
     * an update packet from the server.
     */
    public void setFacing(EnumFacing direction) {
        if (canSetFacing(direction)) {
            facing = direction;
        }
    }

    /**
     * Sets the flag on either side and syncs nothing in this stub; Mekanism's base tile updates it
     * only on the server and sends changes to clients.
     */
    public void onNeighborChange(Block block) {
        redstone = field_145850_b.func_175687_A(field_174879_c) > 0;
    }

    @Override
    public void func_73660_a() {
        onUpdate();
        if (!isRemote()) {
            onUpdateServer();
        }
    }

    public void onUpdate() {
    }

    public void onUpdateServer() {
    }

    public void onAdded() {
    }

    public boolean isRemote() {
        return field_145850_b.field_72995_K;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        if (nbt.func_74764_b("facing")) {
            facing = EnumFacing.field_82609_l[nbt.func_74762_e("facing")];
        }
        redstone = nbt.func_74767_n("redstone");
        readCustomNBT(nbt);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("facing", facing.ordinal());
        nbt.func_74757_a("redstone", redstone);
        writeCustomNBT(nbt);
        return nbt;
    }

    public void readCustomNBT(NBTTagCompound nbt) {
    }

    public void writeCustomNBT(NBTTagCompound nbt) {
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        data.add(facing.ordinal());
        data.add(redstone);
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf data) {
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            facing = EnumFacing.field_82609_l[data.readInt()];
            redstone = data.readBoolean();
        }
    }
}
