// Stand-in for Minecraft 1.12.2: writes a compound tag to a stream and reads it back (each tag is its id, then its value).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

public class CompressedStreamTools {
    /**
     * Writes only the compound's entries and end byte, without the leading id and name Minecraft
     * writes for the root tag, so streams from one do not read back in the other.
     */
    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        write(tag, out);
    }

    public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException {
        return (NBTTagCompound) read(10, in);
    }

    private static void write(NBTBase tag, DataOutput out) throws IOException {
        if (tag instanceof NBTPrimitive p) {
            switch (p.func_74732_a()) {
                case 1 -> out.writeByte(p.value.byteValue());
                case 2 -> out.writeShort(p.value.shortValue());
                case 3 -> out.writeInt(p.value.intValue());
                default -> out.writeDouble(p.value.doubleValue());
            }
        } else if (tag instanceof NBTTagString s) {
            out.writeUTF(s.func_150285_a_());
        } else if (tag instanceof NBTTagList l) {
            out.writeInt(l.list.size());
            for (NBTBase element : l.list) {
                out.writeByte(element.func_74732_a());
                write(element, out);
            }
        } else {
            // A compound names each entry and ends with id 0.
            for (Map.Entry<String, NBTBase> entry : ((NBTTagCompound) tag).map.entrySet()) {
                out.writeByte(entry.getValue().func_74732_a());
                out.writeUTF(entry.getKey());
                write(entry.getValue(), out);
            }
            out.writeByte(0);
        }
    }

    private static NBTBase read(int id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new NBTTagByte(in.readByte());
            case 2: return new NBTTagShort(in.readShort());
            case 3: return new NBTTagInt(in.readInt());
            case 6: return new NBTTagDouble(in.readDouble());
            case 8: return new NBTTagString(in.readUTF());
            case 9:
                NBTTagList list = new NBTTagList();
                for (int i = in.readInt(); i > 0; i--) {
                    list.func_74742_a(read(in.readByte(), in));
                }
                return list;
            default:
                NBTTagCompound compound = new NBTTagCompound();
                for (byte type = in.readByte(); type != 0; type = in.readByte()) {
                    String key = in.readUTF();
                    compound.func_74782_a(key, read(type, in));
                }
                return compound;
        }
    }
}
