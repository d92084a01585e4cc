// Stand-in for Forge 1.12.2: the registered fluids by name, the universal bucket switch and the bucket fluids.
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

public class FluidRegistry {
    private static final Map<String, Fluid> FLUIDS = new LinkedHashMap<>();
    private static final Set<Fluid> BUCKETS = new LinkedHashSet<>();
    private static boolean universalBucket;
    public static final Fluid WATER = new Fluid("water", new ResourceLocation("minecraft", "blocks/water_still"),
            new ResourceLocation("minecraft", "blocks/water_flow"), -1);

    static {
        registerFluid(WATER);
    }

    public static void registerFluid(Fluid fluid) {
        FLUIDS.putIfAbsent(fluid.getName(), fluid);
    }

    public static Fluid getFluid(String name) {
        return FLUIDS.get(name);
    }

    /** The fluid a placed block is, or null. */
    public static Fluid lookupFluidForBlock(Block block) {
        // Only BlockFluidClassic and one vanilla block are known; Forge also maps lava and any
        // IFluidBlock.
        return block instanceof BlockFluidClassic b ? b.getFluid() : block == Blocks.field_150355_j ? WATER : null;
    }

    public static void enableUniversalBucket() {
        universalBucket = true;
    }

    public static boolean isUniversalBucketEnabled() {
        return universalBucket;
    }

    /** Needs the universal bucket; false without it or when the fluid already has a bucket. */
    public static boolean addBucketForFluid(Fluid fluid) {
        if (!universalBucket) {
            return false;
        }
        registerFluid(fluid);
        return BUCKETS.add(fluid);
    }

    public static Set<Fluid> getBucketFluids() {
        return BUCKETS;
    }
}
