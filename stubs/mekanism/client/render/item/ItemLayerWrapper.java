// Stand-in for Mekanism: wraps an item's baked model so a custom item renderer draws it.
package mekanism.client.render.item;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class ItemLayerWrapper implements IBakedModel {
    public ItemLayerWrapper(IBakedModel internal) {
    }

    public ItemCameraTransforms.TransformType getTransform() {
        return ItemCameraTransforms.TransformType.NONE;
    }
}
