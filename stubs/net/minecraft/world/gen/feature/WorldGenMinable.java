// Stand-in for Minecraft 1.12.2: places an ore vein of a given size around a position.
package net.minecraft.world.gen.feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenMinable {
    private final IBlockState ore;
    private final int size;
    private final Predicate<IBlockState> target;

    public WorldGenMinable(IBlockState ore, int size) {
        this(ore, size, state -> state.func_177230_c() == Blocks.field_150348_b);
    }

    public WorldGenMinable(IBlockState ore, int size, Predicate<IBlockState> target) {
        this.ore = ore;
        this.size = size;
        this.target = target;
    }

    /** Replaces up to size accepted blocks, picked in random order from a cube around pos. */
    public boolean func_180709_b(World world, Random rand, BlockPos pos) {
        // Minecraft instead traces overlapping spheres along a random line, so vein shape and
        // block count differ; for example, size 8 here gives r 2, a 5 by 5 by 5 cube.
        int r = (int) Math.cbrt(size) / 2 + 1, placed = 0;
        List<BlockPos> cube = new ArrayList<>();
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    cube.add(pos.func_177982_a(x, y, z));
                }
            }
        }
        Collections.shuffle(cube, rand);
        for (BlockPos p : cube) {
            if (placed < size && target.test(world.func_180495_p(p)) && world.func_180501_a(p, ore, 2)) {
                placed++;
            }
        }
        return placed > 0;
    }
}
