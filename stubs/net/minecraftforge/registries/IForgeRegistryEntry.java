// Stand-in for Forge 1.12.2: a registry entry with a registry name; Impl is the base of Block, Item and recipes.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    @SuppressWarnings("unchecked")
    class Impl<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
        private ResourceLocation registryName;

        public V setRegistryName(String name) {
            return setRegistryName(new ResourceLocation(name));
        }

        public V setRegistryName(ResourceLocation name) {
            // Overwrites an existing name; Forge throws instead.
            registryName = name;
            return (V) this;
        }

        public ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
