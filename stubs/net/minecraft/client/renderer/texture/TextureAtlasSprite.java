// Stand-in for Minecraft 1.12.2: a sprite on the block atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
