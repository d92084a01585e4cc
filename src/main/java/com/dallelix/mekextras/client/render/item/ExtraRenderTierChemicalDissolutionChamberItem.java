/*
 * Draws the chemical dissolution chamber item in three passes over one shared model. The first
 * pass uses a tier detail texture. The second uses a tier mask tinted with the tier's animated
 * display color. The third draws the full model with the base texture. The tier comes from the
 * stack and is converted to ExtraMachineTier by ordinal, so both tier enums must list their
 * entries in the same order.
 */
package com.dallelix.mekextras.client.render.item;

import com.dallelix.mekextras.client.model.ExtraModelTierChemicalDissolutionChamber;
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

public class ExtraRenderTierChemicalDissolutionChamberItem extends MekanismItemStackRenderer {

    /**
     * Never assigned in this class, yet getTransform dereferences it without a null check, so it
     * must be set before the first render.
     */
    public static ItemLayerWrapper model;

    /**
     * One model instance is reused for every stack and for every pass below.
     */
    private static final ExtraModelTierChemicalDissolutionChamber MODEL = new ExtraModelTierChemicalDissolutionChamber();

    @Override
    protected void renderBlockSpecific( @NotNull ItemStack stack, ItemCameraTransforms.TransformType transformType ) {
        GlStateManager.func_179094_E();

        GlStateManager.func_179114_b( 180.0F, 0.0F, 0.0F, 1.0F );
        GlStateManager.func_179109_b( 0.05F, -1.001F, 0.05F );


        // 获取方块的Tier以及颜色
        final ExtraMachineTier tier = ExtraMachineTier.byIndex(ItemBlockExtraMachine.getTier( stack ).ordinal());


        //渲染细节层 细节层带有部分“细纹”
        MekanismRenderer.resetColor();
        // Texture names are built from the tier's name under the mekanism_extras domain, so each
        // tier needs its own detail and mask files.
        MekanismRenderer.bindTexture( MekanismUtils.getResource( "mekanism_extras", MekanismUtils.ResourceType.RENDER,
                "ChemicalDissolutionChamber_" + tierSuffix( tier ) + "_detail.png" ) );
        // The same tier parts are drawn again below under the mask texture, this time tinted.
        MODEL.renderTier( 0.0625F );

        //蒙版
        MekanismRenderer.bindTexture( MekanismUtils.getResource( "mekanism_extras", MekanismUtils.ResourceType.RENDER,
                "ChemicalDissolutionChamber_" + tierSuffix(tier) + "_mask.png" ) );

        //叠加颜色
        final int color = tier.getAdvanceTier().getDisplayColor( MekanismClient.ticksPassed );
        // The OR forces an opaque alpha byte whatever the display color carries, so 0x3366CC
        // becomes 0xFF3366CC.
        MekanismRenderer.color(  0xFF000000 | color );

        //渲染部分颜色 根据方块的Tier决定
        MODEL.renderTier( 0.0625F );

        // Cleared here so the tier tint does not carry into the base-texture pass.
        MekanismRenderer.resetColor();


        //绑定标准的 Mekanism 材质 Tex
        MekanismRenderer.bindTexture( MekanismUtils.getResource( MekanismUtils.ResourceType.RENDER,
                "ChemicalDissolutionChamber.png" ) );

        //连接主模型
        MODEL.render( 0.0625F, false );

        GlStateManager.func_179121_F();
    }

    /**
     * Left empty because all drawing happens in renderBlockSpecific.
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
     * Single point that turns a tier into the texture-name suffix.
     */
    private static String tierSuffix( ExtraMachineTier tier ) {
        return tier.getName();
    }

}
