package com.dallelix.mekextras.client.render.tileentity;

import com.dallelix.mekextras.common.tier.ExtraMachineTier;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraIsotopicCentrifuge;

import mekanism.client.MekanismClient;
import mekanism.client.render.MekanismRenderer;
import mekanism.common.util.MekanismUtils;

import mekceumoremachine.client.model.machine.ModelTierIsotopicCentrifuge;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 分级同位素离心机渲染器。
 * Draws a placed tiered isotopic centrifuge as its item does: the tier's detail pass, the tier-tinted
 * mask, then the base model.
 */
@SideOnly(Side.CLIENT)
public class ExtraRenderTierIsotopicCentrifuge extends TileEntitySpecialRenderer<TileEntityExtraIsotopicCentrifuge> {
    /**
     * One shared renderer; it keeps no per-tile state.
     */
    public static final ExtraRenderTierIsotopicCentrifuge INSTANCE = new ExtraRenderTierIsotopicCentrifuge();
    private static final ModelTierIsotopicCentrifuge MODEL = new ModelTierIsotopicCentrifuge();

    @Override
    public void func_192841_a(TileEntityExtraIsotopicCentrifuge tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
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
        MekanismRenderer.bindTexture(MekanismUtils.getResource("mekceumoremachine", MekanismUtils.ResourceType.RENDER, "IsotopicCentrifuge_" + tier.getDetailTextureSuffix() + "_detail.png"));
        // 0.0625 is 1/16, so one model unit is one pixel of a block.
        MODEL.renderTier(0.0625F);
        // The mask comes from this mod's resources, named by the tier's own name.
        MekanismRenderer.bindTexture(MekanismUtils.getResource("mekanism_extras", MekanismUtils.ResourceType.RENDER, "IsotopicCentrifuge_" + tier.getName() + "_mask.png"));
        // Fully opaque tint; adding partialTicks lets a colour that changes over time move
        // smoothly between ticks.
        MekanismRenderer.color(0xFF000000 | tier.getAdvanceTier().getDisplayColor(MekanismClient.ticksPassed + partialTicks));
        MODEL.renderTier(0.0625F);
        // Without this reset the base model would take the tier tint.
        MekanismRenderer.resetColor();
        // Unlike the other tiered machines, the base texture here is taken from this mod's
        // resources.
        MekanismRenderer.bindTexture(MekanismUtils.getResource("mekanism_extras", MekanismUtils.ResourceType.RENDER, "IsotopicCentrifuge.png"));
        MODEL.render(0.0625F, false);
        GlStateManager.func_179121_F();
    }
}
