// Stand-in for Minecraft 1.12.2: maps block states to models.
package net.minecraft.client.renderer.block.statemap;

public interface IStateMapper {
}
