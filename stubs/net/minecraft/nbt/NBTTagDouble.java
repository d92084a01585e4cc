// Stand-in for Minecraft 1.12.2: a double NBT tag.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    public NBTTagDouble(double value) {
        super(6, value);
    }
}
