// Stand-in for Mekanism: keeps each structure's cache under its id while it is unformed, and the per-tick claims.
package mekanism.common.multiblock;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import mekanism.common.tile.multiblock.TileEntityMultiblock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MultiblockManager<T extends SynchronizedData<T>> {
    public final Map<String, MultiblockCache<T>> inventories = new HashMap<>();
    private final Map<World, Map<String, Long>> claims = new WeakHashMap<>();

    public MultiblockManager(String name) {
    }

    /** True for the first claim of this id at this game time. */
    public boolean tryClaimServerTick(World world, String id, long time) {
        Long last = claims.computeIfAbsent(world, w -> new HashMap<>()).put(id, time);
        return last == null || last != time;
    }

    public static boolean areEqual(TileEntity tile1, TileEntity tile2) {
        return tile1 instanceof TileEntityMultiblock && tile2 instanceof TileEntityMultiblock
                && ((TileEntityMultiblock<?>) tile1).getManager() == ((TileEntityMultiblock<?>) tile2).getManager();
    }
}
