/*
 * Draws the nutritional liquifier item with the same layered scheme as the other tiered machines.
 * Tier parts are drawn once with a detail texture and once with a tier-tinted mask. Then the base
 * texture is bound from the default resource domain. Under it the body, blade and glass of the
 * model are drawn in that order. The tier comes from the stack and is mapped to ExtraMachineTier
 * by ordinal position.
 */
package com.dallelix.mekextras.client.render.item;

import com.dallelix.mekextras.client.model.ExtraModelTierNutritionalLiquifier;
import com.dallelix.mekextras.common.item.ItemBlockExtraMachine;
import com.dallelix.mekextras.common.tier.ExtraMachineTier;

import mekanism.client.MekanismClient;
import mekanism.client.render.MekanismRenderer;
import mekanism.client.render.item.ItemLayerWrapper;
import mekanism.client.render.item.MekanismItemStackRenderer;
import mekanism.common.util.MekanismUtils;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ExtraRenderTierNutritionalLiquifierItem extends MekanismItemStackRenderer {
    /**
     * Not set in this class; getTransform calls it unguarded, so whoever registers the renderer
     * must assign it first.
     */
    public static ItemLayerWrapper model;

    /**
     * Single model reused by every call, covering tier parts, body, blade and glass.
     */
    private static final ExtraModelTierNutritionalLiquifier MODEL = new ExtraModelTierNutritionalLiquifier();


    @Override
    protected void renderBlockSpecific( @NotNull ItemStack stack, ItemCameraTransforms.TransformType transformType ) {
        GlStateManager.func_179094_E();

        GlStateManager.func_179114_b( 180.0F, 0.0F, 0.0F, 1.0F );
        GlStateManager.func_179109_b( 0.0F, -1.0F, 0.0F );


        // 获取方块的Tier以及颜色
        final ExtraMachineTier tier = ExtraMachineTier.byIndex(ItemBlockExtraMachine.getTier( stack ).ordinal());


        //渲染细节层 细节层带有部分“细纹”
        MekanismRenderer.resetColor();
        // Each tier needs a NutritionalLiquifier_<name>_detail.png and a _mask.png under
        // mekanism_extras, since the names come from the tier's name.
        MekanismRenderer.bindTexture( MekanismUtils.getResource( "mekanism_extras", MekanismUtils.ResourceType.RENDER,
                "NutritionalLiquifier_" + tierSuffix( tier ) + "_detail.png" ) );
        // First of two tier-part passes; the second repeats it under the mask with the tier color.
        MODEL.renderTier( 0.0625F );

        //蒙版
        MekanismRenderer.bindTexture( MekanismUtils.getResource( "mekanism_extras", MekanismUtils.ResourceType.RENDER,
                "NutritionalLiquifier_" + tierSuffix(tier) + "_mask.png" ) );

        //叠加颜色
        final int color = tier.getAdvanceTier().getDisplayColor( MekanismClient.ticksPassed );
        // Forces the alpha byte to 0xFF, so the color's own top byte never makes the mask
        // translucent.
        MekanismRenderer.color(  0xFF000000 | color );

        //渲染部分颜色 根据方块的Tier决定
        MODEL.renderTier( 0.0625F );

        // Tint cleared so the body, blade and glass below keep their texture colors.
        MekanismRenderer.resetColor();


        //绑定标准的 Mekanism 材质 Tex
        MekanismRenderer.bindTexture( MekanismUtils.getResource( MekanismUtils.ResourceType.RENDER,
                "NutritionalLiquifier.png" ) );

        MODEL.render( 0.0625F, false );

        // Drawn after the body, under the same base texture and with no tint.
        MODEL.renderBlade( 0.0625F );

        // Glass comes last, after every opaque part of the model.
        MODEL.renderGlass( 0.0625F, false );

        GlStateManager.func_179121_F();
    }

    /**
     * Intentionally empty; the item has no separate item-specific layer.
     */
    @Override
    protected void renderItemSpecific( @NotNull ItemStack stack, ItemCameraTransforms.TransformType transformType ) {
    }

    @NotNull
    @Override
    protected ItemCameraTransforms.TransformType getTransform( @NotNull ItemStack stack ) {
        return model.getTransform();
    }


    /**
     * Turns the tier into the suffix shared by the detail and mask texture names.
     */
    private static String tierSuffix( ExtraMachineTier tier ) {
        return tier.getName();
    }
}
