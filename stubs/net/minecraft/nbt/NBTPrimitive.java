// Stand-in for Minecraft 1.12.2: a numeric NBT tag; every numeric getter reads any numeric tag.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    final Number value;
    private final byte id;

    NBTPrimitive(int id, Number value) {
        this.id = (byte) id;
        this.value = value;
    }

    @Override
    public byte func_74732_a() {
        return id;
    }

    @Override
    public NBTBase func_74737_b() {
        // Returns itself, not a new tag as the game does.
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTPrimitive p && p.id == id && p.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
