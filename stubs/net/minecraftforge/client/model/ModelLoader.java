// Stand-in for Forge 1.12.2: keeps the item model locations and block state mappers the mod sets.
package net.minecraftforge.client.model;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

public class ModelLoader {
    /** Model location by (item, metadata). */
    private static final Map<List<Object>, ModelResourceLocation> MODELS = new LinkedHashMap<>();
    private static final Map<Block, IStateMapper> STATE_MAPPERS = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        MODELS.put(List.of(item, metadata), model);
    }

    public static void setCustomStateMapper(Block block, IStateMapper mapper) {
        STATE_MAPPERS.put(block, mapper);
    }

    /**
     * Not in Forge's ModelLoader; it gives a live view of the stored locations.
     */
    public static Collection<ModelResourceLocation> getModelLocations() {
        return MODELS.values();
    }

    public static IStateMapper getStateMapper(Block block) {
        return STATE_MAPPERS.get(block);
    }
}
