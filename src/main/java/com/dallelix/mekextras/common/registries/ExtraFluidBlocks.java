/*
 * Creates six custom fluids from the static field initialisers, each with a matching fluid block
 * and a universal bucket entry. Initialisers run in textual order, so the texture and block list
 * declared above the fluid fields exist before the first call to create. The blocks are held in a
 * list until registerBlocks hands them to the block registry. register then passes each fluid to
 * its holder in ExtraFluids. Calling either static method first loads the class, which builds all
 * the fluids.
 */
package com.dallelix.mekextras.common.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * 额外的流体方块注册
 * Extra fluid block registration
 */
public class ExtraFluidBlocks {
    /**
     * Shared by every fluid as both its still and flowing texture; only the colour passed to
     * create tells the fluids apart.
     */
    private static final ResourceLocation LIQUID_TEXTURE = new ResourceLocation("mekanism", "blocks/liquid/liquid");
    /**
     * Filled only by create during class initialisation, so it holds exactly one block per fluid
     * field once the class is loaded.
     */
    private static final List<BlockFluidClassic> FLUID_BLOCKS = new ArrayList<>();

    /**
     * 六氟化硅岩
     * naquadah hexafluoride
     */
    public static final Fluid NAQUADAH_HEXAFLUORIDE = create("naquadah_hexafluoride", 0xC8C8C8);
    /**
     * 氟化硅岩铀燃料
     * fluorinated naquadah uranium fuel
     */
    public static final Fluid FLUORINATED_NAQUADAH_URANIUM_FUEL = create("fluorinated_naquadah_uranium_fuel", 0xB1B30C);
    /**
     * 浓缩硅岩燃料
     * rich naquadah fuel
     */
    public static final Fluid RICH_NAQUADAH_FUEL = create("rich_naquadah_fuel", 0xEFEFEF);
    /**
     * 浓铀燃料
     * rich uranium fuel
     */
    public static final Fluid RICH_URANIUM_FUEL = create("rich_uranium_fuel", 0x6C864A);
    /**
     * 含钋溶液
     * polonium containing solution
     */
    public static final Fluid POLONIUM_CONTAINING_SOLUTION = create("polonium_containing_solution", 0x1B9E7B);
    /**
     * 钋208
     * polonium208
     */
    public static final Fluid POLONIUM208 = create("polonium_208", 0x1B9E7B);

    private ExtraFluidBlocks() {

    }

    /**
     * Registers the fluid, builds its block and adds the bucket, all under the same
     * "mekanism_extras." name so the fluid, block and translation key line up.
     */
    private static Fluid create(String name, int color) {
        // The top byte is forced to full alpha, so 0xC8C8C8 becomes the opaque tint 0xFFC8C8C8;
        // callers pass only RGB.
        Fluid fluid = new Fluid("mekanism_extras." + name, LIQUID_TEXTURE, LIQUID_TEXTURE, 0xFF000000 | color);
        fluid.setUnlocalizedName("mekanism_extras." + name);
        FluidRegistry.registerFluid(fluid);
        BlockFluidClassic block = new BlockFluidClassic(fluid, Material.field_151586_h);
        block.setRegistryName(new ResourceLocation("mekanism_extras", name));
        block.func_149663_c("mekanism_extras." + name);
        FLUID_BLOCKS.add(block);
        // The universal bucket is switched on by the first fluid created, and later calls skip it.
        if (!FluidRegistry.isUniversalBucketEnabled()) {
            FluidRegistry.enableUniversalBucket();
        }
        FluidRegistry.addBucketForFluid(fluid);
        return fluid;
    }

    public static void registerBlocks(IForgeRegistry<Block> registry) {
        for (BlockFluidClassic block : FLUID_BLOCKS) {
            registry.register(block);
        }
    }

    /**
     * Links each ExtraFluids holder to the fluid made here.
     */
    public static void register() {
        ExtraFluids.NAQUADAH_HEXAFLUORIDE.setFluid(NAQUADAH_HEXAFLUORIDE);
        ExtraFluids.FLUORINATED_NAQUADAH_URANIUM_FUEL.setFluid(FLUORINATED_NAQUADAH_URANIUM_FUEL);
        ExtraFluids.RICH_NAQUADAH_FUEL.setFluid(RICH_NAQUADAH_FUEL);
        ExtraFluids.RICH_URANIUM_FUEL.setFluid(RICH_URANIUM_FUEL);
        ExtraFluids.POLONIUM_CONTAINING_STEAM.setFluid(POLONIUM_CONTAINING_SOLUTION);
        ExtraFluids.POLONIUM208.setFluid(POLONIUM208);
    }
}
