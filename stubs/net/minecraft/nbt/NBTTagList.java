// Stand-in for Minecraft 1.12.2: a list NBT tag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    final List<NBTBase> list = new ArrayList<>();

    @Override
    public byte func_74732_a() {
        return 9;
    }

    public int func_150303_d() {
        return list.isEmpty() ? 0 : list.get(0).func_74732_a();
    }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : list) {
            copy.list.add(tag.func_74737_b());
        }
        return copy;
    }

    public void func_74742_a(NBTBase tag) {
        // Adds any tag, while Minecraft's appendTag drops a tag whose type differs from the list's
        // first.
        list.add(tag);
    }

    public int func_74745_c() {
        return list.size();
    }

    public NBTTagCompound func_150305_b(int i) {
        return i < list.size() && list.get(i) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList l && l.list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}
