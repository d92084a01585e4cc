// Stand-in for Minecraft 1.12.2: a baked model (never drawn).
package net.minecraft.client.renderer.block.model;

public interface IBakedModel {
}
