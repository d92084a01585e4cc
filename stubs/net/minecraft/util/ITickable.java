// Stand-in for Minecraft 1.12.2: a tile updated on every world tick.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
