// Stand-in for Minecraft 1.12.2: a byte NBT tag.
package net.minecraft.nbt;

public class NBTTagByte extends NBTPrimitive {
    public NBTTagByte(byte value) {
        super(1, value);
    }
}
