// Stand-in for Minecraft 1.12.2: draws item stacks like tiles (draws nothing).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {
    public void func_192838_a(ItemStack stack, float partialTicks) {
    }
}
