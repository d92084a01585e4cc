// Stand-in for Mekanism: packets; updates are not sent, a message to the server reaches its tile at once.
package mekanism.common;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import mekanism.common.base.ITileNetwork;
import mekanism.common.network.PacketTileEntity.TileEntityMessage;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler {
    public void sendUpdatePacket(TileEntity tile) {
    }

    /** Encodes the data as the network would and hands it to the tile, on the server side. */
    public void sendToServer(TileEntityMessage message) {
        ByteBuf buf = Unpooled.buffer();
        encode(message.data.toArray(), buf);
        FMLCommonHandler handler = FMLCommonHandler.instance();
        Side side = handler.getEffectiveSide();
        handler.setEffectiveSide(Side.SERVER);
        try {
            ((ITileNetwork) message.tile).handlePacketData(buf);
        } finally {
            handler.setEffectiveSide(side);
        }
    }

    /** Writes each value as the tiles read it back: ints, booleans, doubles, strings (length, then UTF-8) and compound tags. */
    public static void encode(Object[] data, ByteBuf output) {
        for (Object value : data) {
            if (value instanceof Integer i) {
                output.writeInt(i);
            } else if (value instanceof Boolean b) {
                output.writeBoolean(b);
            } else if (value instanceof Double d) {
                output.writeDouble(d);
            } else if (value instanceof String s) {
                byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
                output.writeInt(bytes.length);
                output.writeBytes(bytes);
            } else if (value instanceof NBTTagCompound tag) {
                try {
                    CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(output));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            } else {
                throw new IllegalArgumentException("Un-encodable data: " + value);
            }
        }
    }

    public static String readString(ByteBuf buf) {
        return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
    }

    public static NBTTagCompound readNBT(ByteBuf buf) {
        try {
            return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteBufInputStream(buf)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
