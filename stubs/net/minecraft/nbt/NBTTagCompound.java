// Stand-in for Minecraft 1.12.2: a compound NBT tag (named tags).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    final Map<String, NBTBase> map = new HashMap<>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        map.forEach((k, v) -> copy.map.put(k, v.func_74737_b()));
        return copy;
    }

    public void func_74782_a(String key, NBTBase tag) {
        // A null tag is stored here; the game throws IllegalArgumentException.
        map.put(key, tag);
    }

    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    public void func_82580_o(String key) {
        map.remove(key);
    }

    private Number num(String key) {
        return map.get(key) instanceof NBTPrimitive p ? p.value : 0;
    }

    public void func_74774_a(String key, byte v) {
        map.put(key, new NBTTagByte(v));
    }

    public void func_74777_a(String key, short v) {
        map.put(key, new NBTTagShort(v));
    }

    public void func_74768_a(String key, int v) {
        map.put(key, new NBTTagInt(v));
    }

    public void func_74780_a(String key, double v) {
        map.put(key, new NBTTagDouble(v));
    }

    public void func_74757_a(String key, boolean v) {
        func_74774_a(key, (byte) (v ? 1 : 0));
    }

    public void func_74778_a(String key, String v) {
        map.put(key, new NBTTagString(v));
    }

    public byte func_74771_c(String key) {
        return num(key).byteValue();
    }

    public short func_74765_d(String key) {
        return num(key).shortValue();
    }

    public int func_74762_e(String key) {
        // A double tag is truncated here but floored in the game: -1.5 gives -1 here, -2 there.
        return num(key).intValue();
    }

    public double func_74769_h(String key) {
        return num(key).doubleValue();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public String func_74779_i(String key) {
        return map.get(key) instanceof NBTTagString s ? s.func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        return map.get(key) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        return map.get(key) instanceof NBTTagList l && (l.func_74745_c() == 0 || l.func_150303_d() == type) ? l : new NBTTagList();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound c && c.map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
