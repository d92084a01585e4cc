// Stand-in for Minecraft 1.12.2: the chunk generator (a parameter type only).
package net.minecraft.world.gen;

public interface IChunkGenerator {
}
