package com.dallelix.mekextras.client.render.tileentity;

import com.dallelix.mekextras.client.model.ExtraModelTierNutritionalLiquifier;
import com.dallelix.mekextras.common.tier.ExtraMachineTier;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraNutritionalLiquifier;

import mekanism.client.MekanismClient;
import mekanism.client.render.MekanismRenderer;
import mekanism.common.util.MekanismUtils;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 分级营养液化器渲染器。
 * Draws a placed tiered nutritional liquifier as its item does: the tier's detail pass, the tier-tinted
 * mask, then the base model.
 */
@SideOnly(Side.CLIENT)
public class ExtraRenderTierNutritionalLiquifier extends TileEntitySpecialRenderer<TileEntityExtraNutritionalLiquifier> {
    /**
     * One shared renderer; it keeps no per-tile state.
     */
    public static final ExtraRenderTierNutritionalLiquifier INSTANCE = new ExtraRenderTierNutritionalLiquifier();
    private static final ExtraModelTierNutritionalLiquifier MODEL = new ExtraModelTierNutritionalLiquifier();

    @Override
    public void func_192841_a(TileEntityExtraNutritionalLiquifier tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // The tile's tier is mapped by ordinal, so both tier enums must list their tiers in the
        // same order.
        ExtraMachineTier tier = ExtraMachineTier.byIndex(tile.getExtraTier().ordinal());
        GlStateManager.func_179094_E();
        // Models are built upside down, so it is turned over about the block's centre.
        GlStateManager.func_179109_b((float) x + 0.5F, (float) y + 1.5F, (float) z + 0.5F);
        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
        // Clears any tint left by an earlier draw so the detail pass shows its texture's own
        // colours.
        MekanismRenderer.resetColor();
        // The detail pass reuses the base tier texture that matches this tier's place.
        MekanismRenderer.bindTexture(MekanismUtils.getResource("mekceumoremachine", MekanismUtils.ResourceType.RENDER, "NutritionalLiquifier_" + tier.getDetailTextureSuffix() + "_detail.png"));
        // 0.0625 is 1/16, so one model unit is one pixel of a block.
        MODEL.renderTier(0.0625F);
        MekanismRenderer.bindTexture(MekanismUtils.getResource("mekanism_extras", MekanismUtils.ResourceType.RENDER, "NutritionalLiquifier_" + tier.getName() + "_mask.png"));
        // Fully opaque tint; adding partialTicks lets a colour that changes over time move
        // smoothly between ticks.
        MekanismRenderer.color(0xFF000000 | tier.getAdvanceTier().getDisplayColor(MekanismClient.ticksPassed + partialTicks));
        MODEL.renderTier(0.0625F);
        // Without this reset the base, blade and glass would take the tier tint.
        MekanismRenderer.resetColor();
        // The base texture comes from Mekanism's own resource domain, not this mod's.
        MekanismRenderer.bindTexture(MekanismUtils.getResource(MekanismUtils.ResourceType.RENDER, "NutritionalLiquifier.png"));
        MODEL.render(0.0625F, false);
        // The blade and glass use the base texture that is still bound.
        MODEL.renderBlade(0.0625F);
        MODEL.renderGlass(0.0625F, false);
        GlStateManager.func_179121_F();
    }
}
