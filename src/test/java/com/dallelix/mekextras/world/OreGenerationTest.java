/*
 * Checks the world generators registered with GameRegistry. Naquadah ore must appear in overworld
 * stone and end naquadah ore in end stone, each inside the chunk and within its configured
 * heights. Nothing must appear in other dimensions, in the wrong stone or when switched off.
 * generated fills one chunk with a block and runs every registered generator on it, and find scans
 * a wider area so ore outside the expected place would be seen. The config is static and some
 * tests change it, so each instance captures it and restoreConfig puts it back.
 */
package com.dallelix.mekextras.world;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.common.config.ExtraConfig;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.registries.ExtraFluids;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mekanism.api.gas.Gas;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.GameRegistry;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class OreGenerationTest {
    /**
     * Chunk 2, -3 covers block x 32 to 47 and z -48 to -33, so negative coordinates are exercised
     * too.
     */
    static final int CX = 2, CZ = -3;
    /**
     * Captured when JUnit creates the instance for a test, before the test changes anything.
     */
    final boolean naquadah = ExtraConfig.enableNaquadahOre, end = ExtraConfig.enableEndNaquadahOre;
    final int min = ExtraConfig.naquadahSmallMinHeight, max = ExtraConfig.naquadahSmallMaxHeight;

    @AfterEach
    void restoreConfig() {
        ExtraConfig.enableNaquadahOre = naquadah;
        ExtraConfig.enableEndNaquadahOre = end;
        ExtraConfig.naquadahSmallMinHeight = min;
        ExtraConfig.naquadahSmallMaxHeight = max;
    }

    /** A world of the dimension whose chunk CX, CZ is filled with the block up to y 79, after the registered generators ran. */
    static World generated(int dimension, Block fill) {
        World world = new World(dimension, false);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Filled up to y 79 with flag 2, which sends the change to clients without block
                // updates.
                for (int y = 0; y < 80; y++) {
                    world.func_180501_a(new BlockPos(CX * 16 + x, y, CZ * 16 + z), fill.func_176223_P(), 2);
                }
            }
        }
        for (IWorldGenerator generator : GameRegistry.getWorldGenerators().keySet()) {
            // Every generator gets the same fixed seed, so repeated runs draw the same random
            // numbers; the chunk generator and provider are passed as null.
            generator.generate(new Random(7), CX, CZ, world, null, null);
        }
        return world;
    }

    /** Where the block is, in and around the chunk. */
    static List<BlockPos> find(World world, Block block) {
        List<BlockPos> found = new ArrayList<>();
        // The scan reaches four blocks past each side of the chunk and ten above the fill, so ore
        // placed outside the chunk or above it is found too.
        for (int x = -4; x < 20; x++) {
            for (int z = -4; z < 20; z++) {
                for (int y = 0; y < 90; y++) {
                    BlockPos pos = new BlockPos(CX * 16 + x, y, CZ * 16 + z);
                    if (world.func_180495_p(pos).func_177230_c() == block) {
                        found.add(pos);
                    }
                }
            }
        }
        return found;
    }

    /** Every position is in the chunk and within one block (a vein's reach) of the heights. */
    static void inChunkBetween(List<BlockPos> ores, int low, int high) {
        // An empty result fails, so a generator that placed nothing cannot pass.
        assertFalse(ores.isEmpty());
        for (BlockPos pos : ores) {
            // Shifting right by 4 rounds down to the chunk index even for negative values: z -33
            // gives -3, while -49 would give -4.
            assertTrue(pos.func_177958_n() >> 4 == CX && pos.func_177952_p() >> 4 == CZ, pos::toString);
            assertTrue(pos.func_177956_o() >= low - 1 && pos.func_177956_o() <= high + 1, pos::toString);
        }
    }

    @Test
    void theRegisteredGeneratorPutsNaquadahOreInAStoneChunkBetweenItsHeights() {
        World world = generated(0, Blocks.field_150348_b);
        inChunkBetween(find(world, ExtraBlocks.NAQUADAH_ORE), ExtraConfig.naquadahSmallMinHeight, ExtraConfig.naquadahSmallMaxHeight);
        // End ore never appears in an overworld stone chunk.
        assertTrue(find(world, ExtraBlocks.END_NAQUADAH_ORE).isEmpty());
    }

    @Test
    void theHeightsComeFromTheConfig() {
        // With both heights at 60, every ore must lie between y 59 and 61.
        ExtraConfig.naquadahSmallMinHeight = ExtraConfig.naquadahSmallMaxHeight = 60;
        inChunkBetween(find(generated(0, Blocks.field_150348_b), ExtraBlocks.NAQUADAH_ORE), 60, 60);
    }

    @Test
    void theEndOreTakesOnlyEndStoneBetweenItsHeights() {
        World world = generated(1, Blocks.field_150377_bs);
        inChunkBetween(find(world, ExtraBlocks.END_NAQUADAH_ORE), ExtraConfig.endNaquadahMinHeight, ExtraConfig.endNaquadahMaxHeight);
        assertTrue(find(world, ExtraBlocks.NAQUADAH_ORE).isEmpty());
        // End ore needs end stone; a dimension 1 chunk of ordinary stone gets none.
        assertTrue(find(generated(1, Blocks.field_150348_b), ExtraBlocks.END_NAQUADAH_ORE).isEmpty());
    }

    @Test
    void switchesOffAndOtherDimensionsPlaceNothing() {
        // Dimension -1 gets no naquadah ore and dimension 7 no end ore, even in the matching
        // stone.
        assertTrue(find(generated(-1, Blocks.field_150348_b), ExtraBlocks.NAQUADAH_ORE).isEmpty());
        assertTrue(find(generated(7, Blocks.field_150377_bs), ExtraBlocks.END_NAQUADAH_ORE).isEmpty());
        // restoreConfig turns these switches back on after the test.
        ExtraConfig.enableNaquadahOre = false;
        ExtraConfig.enableEndNaquadahOre = false;
        assertTrue(find(generated(0, Blocks.field_150348_b), ExtraBlocks.NAQUADAH_ORE).isEmpty());
        assertTrue(find(generated(1, Blocks.field_150377_bs), ExtraBlocks.END_NAQUADAH_ORE).isEmpty());
    }

    @Test
    void theSixFluidsHaveTheirColoursBlocksBucketsAndGases() {
        // The three arrays line up by index as each name's fluid, colour and gas; the polonium
        // solution fluid belongs to the POLONIUM_CONTAINING_STEAM gas.
        String[] names = {"naquadah_hexafluoride", "fluorinated_naquadah_uranium_fuel", "rich_naquadah_fuel",
                "rich_uranium_fuel", "polonium_containing_solution", "polonium_208"};
        int[] colours = {0xC8C8C8, 0xB1B30C, 0xEFEFEF, 0x6C864A, 0x1B9E7B, 0x1B9E7B};
        Gas[] gases = {ExtraFluids.NAQUADAH_HEXAFLUORIDE, ExtraFluids.FLUORINATED_NAQUADAH_URANIUM_FUEL, ExtraFluids.RICH_NAQUADAH_FUEL,
                ExtraFluids.RICH_URANIUM_FUEL, ExtraFluids.POLONIUM_CONTAINING_STEAM, ExtraFluids.POLONIUM208};
        for (int i = 0; i < names.length; i++) {
            // Fluids are registered as mekanism_extras. followed by the name, and the block with
            // the same name holds that fluid.
            Fluid fluid = FluidRegistry.getFluid("mekanism_extras." + names[i]);
            // Full alpha is ORed in, so 0xC8C8C8 is expected back as 0xFFC8C8C8.
            assertEquals(0xFF000000 | colours[i], fluid.getColor());
            assertSame(fluid, ((BlockFluidClassic) Game.block(names[i])).getFluid());
            assertTrue(FluidRegistry.getBucketFluids().contains(fluid));
            assertSame(fluid, gases[i].getFluid());
        }
        // The naquadah uranium fuel gas has no fluid form.
        assertNull(ExtraFluids.NAQUADAH_URANIUM_FUEL.getFluid());
    }
}
