// Stand-in for Minecraft 1.12.2: a float NBT tag.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTPrimitive {
    public NBTTagFloat(float value) {
        super(5, value);
    }
}
