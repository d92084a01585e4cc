// Stand-in for Minecraft 1.12.2: draws item stacks like tiles (draws nothing).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {
    // renderByItem, as the game's item renderer calls it
    public void func_179022_a(ItemStack stack) {
        func_192838_a(stack, 1.0F);
    }

    public void func_192838_a(ItemStack stack, float partialTicks) {
    }
}
