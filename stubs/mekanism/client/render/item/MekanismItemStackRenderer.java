// Stand-in for Mekanism: item renderer that hands blocks and items to their own hooks.
package mekanism.client.render.item;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public abstract class MekanismItemStackRenderer extends TileEntityItemStackRenderer {
    // renderByItem
    public void func_179022_a(ItemStack stack) {
        ItemCameraTransforms.TransformType transform = getTransform(stack);
        if (stack.func_77973_b() instanceof ItemBlock) {
            renderBlockSpecific(stack, transform);
        } else {
            renderItemSpecific(stack, transform);
        }
    }

    protected abstract void renderBlockSpecific(ItemStack stack, ItemCameraTransforms.TransformType transform);

    protected abstract void renderItemSpecific(ItemStack stack, ItemCameraTransforms.TransformType transform);

    protected abstract ItemCameraTransforms.TransformType getTransform(ItemStack stack);
}
