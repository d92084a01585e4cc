// Stand-in for Forge 1.12.2: registration of tile entity ids and world generators.
package net.minecraftforge.fml.common.registry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    /** Registered tile entity classes by id; TileEntity reads it to save and load tiles. */
    public static final Map<ResourceLocation, Class<? extends TileEntity>> TILE_ENTITIES = new LinkedHashMap<>();
    private static final Map<IWorldGenerator, Integer> WORLD_GENERATORS = new LinkedHashMap<>();

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        if (TILE_ENTITIES.putIfAbsent(key, tileEntityClass) != null) {
            throw new IllegalArgumentException("Duplicate tile entity id " + key);
        }
    }

    public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight) {
        WORLD_GENERATORS.put(generator, modGenerationWeight);
    }

    public static Collection<ResourceLocation> getTileEntityIds() {
        return TILE_ENTITIES.keySet();
    }

    /** World generators with their weights. */
    public static Map<IWorldGenerator, Integer> getWorldGenerators() {
        return WORLD_GENERATORS;
    }
}
