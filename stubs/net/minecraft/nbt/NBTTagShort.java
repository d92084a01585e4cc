// Stand-in for Minecraft 1.12.2: a short NBT tag.
package net.minecraft.nbt;

public class NBTTagShort extends NBTPrimitive {
    public NBTTagShort(short value) {
        super(2, value);
    }
}
