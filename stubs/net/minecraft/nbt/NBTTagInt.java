// Stand-in for Minecraft 1.12.2: a int NBT tag.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive {
    public NBTTagInt(int value) {
        super(3, value);
    }
}
