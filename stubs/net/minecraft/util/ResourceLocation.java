// Stand-in for Minecraft 1.12.2: a namespaced name "namespace:path".
package net.minecraft.util;

public class ResourceLocation {
    protected final String namespace, path;

    public ResourceLocation(String namespace, String path) {
        // Keeps letter case as given, unlike Minecraft, which lowercases namespace and path.
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String name) {
        this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
    }

    public String func_110624_b() {
        return namespace;
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
