// Stand-in for Mekanism: machine upgrades, a registry by name; a data map keeps them as an "upgrades" list.
package mekanism.common;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.IntFunction;
import mekanism.api.EnumColor;
import mekanism.common.util.LangUtils;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

public class Upgrade {
    private static final Map<String, Upgrade> REGISTRY = new HashMap<>();
    private final String name, key;
    private final int maxInstalled, maxItemStackSize;
    private final EnumColor color;

    private Upgrade(Builder b) {
        name = b.id.func_110624_b() + ":" + b.id.func_110623_a();
        key = b.key;
        maxInstalled = b.maxInstalled;
        maxItemStackSize = b.maxItemStackSize;
        color = b.color;
    }

    public static Builder builder(ResourceLocation id, String key) {
        return new Builder(id, key);
    }

    public static Upgrade byName(String name) {
        return REGISTRY.get(name);
    }

    public static boolean hasUpgradeData(NBTTagCompound nbt) {
        return nbt != null && nbt.func_74764_b("upgrades");
    }

    /** Installed amounts by upgrade; unknown names are skipped. */
    public static Map<Upgrade, Integer> buildComponentMap(NBTTagCompound nbt) {
        Map<Upgrade, Integer> map = new LinkedHashMap<>();
        NBTTagList list = nbt.func_150295_c("upgrades", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            Upgrade upgrade = byName(entry.func_74779_i("type"));
            if (upgrade != null && entry.func_74762_e("amount") > 0) {
                map.put(upgrade, Math.min(entry.func_74762_e("amount"), upgrade.maxInstalled));
            }
        }
        return map;
    }

    public static void saveMap(Map<Upgrade, Integer> upgrades, NBTTagCompound nbt) {
        NBTTagList list = new NBTTagList();
        upgrades.forEach((upgrade, amount) -> {
            NBTTagCompound entry = new NBTTagCompound();
            entry.func_74778_a("type", upgrade.name);
            entry.func_74768_a("amount", amount);
            list.func_74742_a(entry);
        });
        nbt.func_74782_a("upgrades", list);
    }

    public String getName() {
        return LangUtils.localize("upgrade." + key);
    }

    public EnumColor getColor() {
        return color;
    }

    public int getMaxItemStackSize() {
        return maxItemStackSize;
    }

    public int getMax() {
        return maxInstalled;
    }

    public boolean canMultiply() {
        return maxInstalled > 1;
    }

    public static class Builder {
        private final ResourceLocation id;
        private final String key;
        private int maxInstalled = 1, maxItemStackSize = 64;
        private EnumColor color = EnumColor.WHITE;

        private Builder(ResourceLocation id, String key) {
            this.id = id;
            this.key = key;
        }

        public Builder maxInstalled(int max) {
            maxInstalled = max;
            return this;
        }

        public Builder maxItemStackSize(int max) {
            maxItemStackSize = max;
            return this;
        }

        public Builder color(EnumColor c) {
            color = c;
            return this;
        }

        /** The game builds upgrade stacks with it; nothing here does. */
        public Builder stack(IntFunction<ItemStack> s) {
            return this;
        }

        /** Fails when the name is taken. */
        public Upgrade register() {
            Upgrade upgrade = new Upgrade(this);
            if (REGISTRY.putIfAbsent(upgrade.name, upgrade) != null) {
                throw new IllegalStateException("Duplicate upgrade " + upgrade.name);
            }
            return upgrade;
        }
    }
}
