/*
 * World generator that places naquadah ore in dimension 0 and end naquadah ore in dimension 1,
 * each behind its own config switch; other dimensions get nothing. Each vein picks a random x and
 * z inside the chunk and a random y in the configured inclusive height range, then WorldGenMinable
 * grows a vein of the configured size there.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.common.config.ExtraConfig;
import com.dallelix.mekextras.common.registries.ExtraBlocks;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.fml.common.IWorldGenerator;

public class ExtraWorldGenerator implements IWorldGenerator {

    private static final int OVERWORLD = 0;
    private static final int THE_END = 1;

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        int dimension = world.field_73011_w.getDimension();
        if (dimension == OVERWORLD && ExtraConfig.enableNaquadahOre) {
            WorldGenMinable generator = new WorldGenMinable(ExtraBlocks.NAQUADAH_ORE.func_176223_P(), ExtraConfig.naquadahSmallVeinSize);
            for (int i = 0; i < ExtraConfig.naquadahSmallVeinsPerChunk; i++) {
                // nextInt(max - min + 1) makes the range inclusive: min 10 and max 40 give y from
                // 10 to 40. The config needs max at least min, since nextInt requires a positive
                // bound.
                int y = ExtraConfig.naquadahSmallMinHeight + random.nextInt(ExtraConfig.naquadahSmallMaxHeight - ExtraConfig.naquadahSmallMinHeight + 1);
                // chunkX * 16 is the chunk's first block column and adding 0 to 15 stays inside
                // it: chunkX 2 gives x from 32 to 47.
                BlockPos pos = new BlockPos(chunkX * 16 + random.nextInt(16), y, chunkZ * 16 + random.nextInt(16));
                generator.func_180709_b(world, random, pos);
            }
        } else if (dimension == THE_END && ExtraConfig.enableEndNaquadahOre) {
            // End ore only replaces end stone
            WorldGenMinable generator = new WorldGenMinable(ExtraBlocks.END_NAQUADAH_ORE.func_176223_P(), ExtraConfig.endNaquadahVeinSize,
                    (IBlockState state) -> state.func_177230_c() == Blocks.field_150377_bs);
            for (int i = 0; i < ExtraConfig.endNaquadahVeinsPerChunk; i++) {
                // Same inclusive range rule as the overworld branch, using the end height
                // settings.
                int y = ExtraConfig.endNaquadahMinHeight + random.nextInt(ExtraConfig.endNaquadahMaxHeight - ExtraConfig.endNaquadahMinHeight + 1);
                BlockPos pos = new BlockPos(chunkX * 16 + random.nextInt(16), y, chunkZ * 16 + random.nextInt(16));
                generator.func_180709_b(world, random, pos);
            }
        }
    }
}
