// Stand-in for Minecraft 1.12.2: a long NBT tag.
package net.minecraft.nbt;

public class NBTTagLong extends NBTPrimitive {
    public NBTTagLong(long value) {
        super(4, value);
    }
}
