// Stand-in for Minecraft 1.12.2: the chunk provider (a parameter type only).
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
