// Stand-in for Forge 1.12.2: keeps the tile entity special renderer bound to each tile class.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

/**
 * Binding only records the pair; Forge also hands the renderer to the game's tile entity renderer
 * dispatcher.
 */
public class ClientRegistry {
    private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> RENDERERS = new LinkedHashMap<>();

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> renderer) {
        RENDERERS.put(tileEntityClass, renderer);
    }

    public static Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> getRenderers() {
        return RENDERERS;
    }
}
