// Stand-in for Mekanism: packets; updates are not sent, a message to the server reaches its tile at once.
package mekanism.common;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.nio.charset.StandardCharsets;
import mekanism.common.base.ITileNetwork;
import mekanism.common.network.PacketTileEntity.TileEntityMessage;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler {
    public void sendUpdatePacket(TileEntity tile) {
    }

    /** Encodes the data as the network would (the screens send ints) and hands it to the tile, on the server side. */
    public void sendToServer(TileEntityMessage message) {
        ByteBuf buf = Unpooled.buffer();
        for (Object o : message.data) {
            buf.writeInt((Integer) o);
        }
        FMLCommonHandler handler = FMLCommonHandler.instance();
        Side side = handler.getEffectiveSide();
        handler.setEffectiveSide(Side.SERVER);
        try {
            ((ITileNetwork) message.tile).handlePacketData(buf);
        } finally {
            handler.setEffectiveSide(side);
        }
    }

    public static String readString(ByteBuf buf) {
        return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
    }
}
