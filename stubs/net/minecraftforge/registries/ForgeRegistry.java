// Stand-in for Forge 1.12.2: the registry implementation, entries kept by name in insertion order.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * Registering works at any time here, since nothing locks the registry as Forge does after its
 * registry events.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> type) {
        this.type = type;
    }

    public Class<V> getRegistrySuperType() {
        return type;
    }

    public void register(V value) {
        ResourceLocation name = ((IForgeRegistryEntry<?>) value).getRegistryName();
        if (name == null) {
            throw new IllegalStateException("Registry entry without a name: " + value);
        }
        V old = entries.putIfAbsent(name, value);
        if (old != null && old != value) {
            throw new IllegalArgumentException("The name " + name + " has been registered twice");
        }
    }

    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }

    public Iterator<V> iterator() {
        return entries.values().iterator();
    }
}
