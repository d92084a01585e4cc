/*
 * Draws the isotopic centrifuge item by layering three passes over one shared model borrowed from
 * another mod's model package. The first pass is the tier detail texture. The second is the tier
 * mask tinted with the tier's animated color. The third is the complete model with a base texture.
 * Unlike the other machine renderers, its base texture is also loaded from the mekanism_extras
 * domain.
 */
package com.dallelix.mekextras.client.render.item;

import com.dallelix.mekextras.common.item.ItemBlockExtraMachine;
import com.dallelix.mekextras.common.tier.ExtraMachineTier;

import mekanism.client.MekanismClient;
import mekanism.client.render.MekanismRenderer;
import mekanism.client.render.item.ItemLayerWrapper;
import mekanism.client.render.item.MekanismItemStackRenderer;
import mekanism.common.util.MekanismUtils;

import mekceumoremachine.client.model.machine.ModelTierIsotopicCentrifuge;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ExtraRenderTierIsotopicCentrifugeItem extends MekanismItemStackRenderer{

    /**
     * Never assigned here; getTransform reads it directly, so it must be set before rendering or a
     * NullPointerException follows.
     */
    public static ItemLayerWrapper model;

    /**
     * Shared by all stacks, so each render call must leave no per-stack state on it.
     */
    private static final ModelTierIsotopicCentrifuge MODEL = new ModelTierIsotopicCentrifuge();

    /**
     * The tier is resolved before any GlStateManager call, so a failing lookup throws before the
     * matrix calls open.
     */
    @Override
    protected void renderBlockSpecific( @NotNull ItemStack stack, ItemCameraTransforms.TransformType transformType ) {

        // 获取方块的Tier以及颜色
        final ExtraMachineTier tier = ExtraMachineTier.byIndex(ItemBlockExtraMachine.getTier( stack ).ordinal());


        GlStateManager.func_179094_E();
        GlStateManager.func_179114_b( 180.0F, 0.0F, 0.0F, 1.0F );
        GlStateManager.func_179152_a( 0.6F, 0.6F, 0.6F );
        GlStateManager.func_179109_b( 0.0F, -0.55F, 0.0F );

        // Clears any tint left by earlier drawing so the detail layer shows its own texture
        // colors.
        MekanismRenderer.resetColor();

        //渲染细节层
        MekanismRenderer.bindTexture( MekanismUtils.getResource( "mekanism_extras", MekanismUtils.ResourceType.RENDER,
                "IsotopicCentrifuge_" + tierSuffix( tier ) + "_detail.png" ) );
        // Tier parts are drawn twice, first untinted here and again below under the tinted mask.
        MODEL.renderTier( 0.0625F );

        //蒙版
        MekanismRenderer.bindTexture( MekanismUtils.getResource( "mekanism_extras", MekanismUtils.ResourceType.RENDER,
                "IsotopicCentrifuge_" + tierSuffix(tier) + "_mask.png" ) );

        //叠加颜色
        final int color = tier.getAdvanceTier().getDisplayColor( MekanismClient.ticksPassed );
        // ORs 0xFF000000 into the color to force full opacity, e.g. 0x00AA00 becomes 0xFFAA00.
        MekanismRenderer.color(  0xFF000000 | color );

        //渲染部分颜色 根据方块的Tier决定
        MODEL.renderTier( 0.0625F );

        // Resetting before the base pass keeps the tier tint off the main model.
        MekanismRenderer.resetColor();
        //绑定标准的 Mekanism 材质 Tex
        MekanismRenderer.bindTexture( MekanismUtils.getResource( "mekanism_extras", MekanismUtils.ResourceType.RENDER,
                 "IsotopicCentrifuge.png" ) );

        //连接主模型
        MODEL.render( 0.0625F, false );

        GlStateManager.func_179121_F();
    }

    /**
     * Empty because the whole item is drawn in renderBlockSpecific.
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
     * Suffix used in both tier texture names, taken from the tier's name.
     */
    private static String tierSuffix( ExtraMachineTier tier ) {
        return tier.getName();
    }
}
