// Stand-in for Minecraft 1.12.2: item tint handlers per item.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemColors {
    /**
     * Starts empty, unlike Minecraft's client instance, which also holds the vanilla item tints.
     */
    private final Map<Item, IItemColor> handlers = new HashMap<>();

    public void func_186731_a(IItemColor handler, Block... blocks) {
        for (Block block : blocks) {
            handlers.put(Item.func_150898_a(block), handler);
        }
    }

    public int func_186728_a(ItemStack stack, int tintIndex) {
        IItemColor handler = handlers.get(stack.func_77973_b());
        return handler == null ? -1 : handler.func_186726_a(stack, tintIndex);
    }
}
