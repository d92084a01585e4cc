/*
 * Renders the energy cube item. The frame and all six sides are drawn in the tier's animated
 * color. North is always marked as output and the rest as input, whatever the stack holds. When
 * the stored energy fraction exceeds 0.1, a core is drawn inside, its alpha growing with the
 * charge, bobbing and turning with the client tick count. Camera transforms come from a per-item
 * registry filled by registerModel, and items never registered fall back to NONE.
 */
package com.dallelix.mekextras.client.render.item;

import com.dallelix.mekextras.client.model.ExtraModelEnergyCube;
import com.dallelix.mekextras.client.render.tileentity.RenderExtraEnergyCube;
import com.dallelix.mekextras.common.item.ItemBlockExtraMachine;
import com.dallelix.mekextras.common.tier.ECTier;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import mekanism.client.MekanismClient;
import mekanism.client.render.MekanismRenderer;
import mekanism.client.render.item.ItemLayerWrapper;
import mekanism.client.render.item.MekanismItemStackRenderer;
import mekanism.client.render.tileentity.RenderEnergyCube;
import mekanism.common.util.StorageUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly( Side.CLIENT )
public class RenderExtraEnergyCubeItem extends MekanismItemStackRenderer {

    /**
     * Maps each cube item to its layer wrapper; registering the same item again replaces the
     * earlier wrapper.
     */
    private static final Map< Item, ItemLayerWrapper > MODELS = new HashMap<>();


    /**
     * Frame and core models are shared by every stack rendered.
     */
    private static final ExtraModelEnergyCube energyCube = new ExtraModelEnergyCube();
    private static final ExtraModelEnergyCube.ModelEnergyCore core = new ExtraModelEnergyCube.ModelEnergyCore();

    public static void registerModel( Item item, ItemLayerWrapper model ) {
        MODELS.put( item, model );
    }


    @Override
    protected void renderBlockSpecific( @Nonnull ItemStack stack, ItemCameraTransforms.TransformType transformType ) {

        // The stack's tier is converted to ECTier by ordinal, so the enums must keep matching
        // order.
        final ECTier tier = ECTier.byIndex(ItemBlockExtraMachine.getTier( stack ).ordinal());
        // One tick value drives the color, the bob and the spin, so they stay in step within a
        // frame.
        final float ticks = MekanismClient.ticksPassed;

        // Computed once and reused for the frame, every side and the core tint.
        final int color = tier.getAdvanceTier().getDisplayColor( ticks );

        GlStateManager.func_179094_E();
        GlStateManager.func_179103_j( GL11.GL_SMOOTH );
        GlStateManager.func_179118_c();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a( GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA );

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b( 0, -1, 0 );


        MekanismRenderer.bindTexture( RenderExtraEnergyCube.getBaseTexture( tier.getAdvanceTier() ) );
        energyCube.render( 0.0625F, color, Minecraft.func_71410_x().field_71446_o, true );
        // TODO: This stuff should actually know the real side configuration
        for( final EnumFacing side : EnumFacing.field_82609_l ) {
            MekanismRenderer.bindTexture( RenderExtraEnergyCube.getBaseTexture( tier.getAdvanceTier() ) );
            // Side roles are fixed here rather than read from the stack, so every item shows north
            // as output.
            energyCube.renderSide( 0.0625F, side, side == EnumFacing.NORTH ? ExtraModelEnergyCube.EnergyCubeSideState.OUTPUT :
                    ExtraModelEnergyCube.EnergyCubeSideState.INPUT, color, Minecraft.func_71410_x().field_71446_o );
        }
        GlStateManager.func_179121_F();


        // Capacity is clamped to at least 1 so an empty-capacity stack cannot divide by zero. For
        // example, 2,500 stored of 10,000 gives 0.25. The cast assumes the stack's item is an
        // ItemBlockExtraMachine.
        final double energyPercentage = StorageUtils.getStoredEnergyForDisplay(stack) / Math.max(1, (( ItemBlockExtraMachine) stack.func_77973_b()).getEnergyCapacity(stack));
        // Clamping to 0..1 keeps the alpha computed below within one byte even if stored energy
        // exceeds capacity.
        final double relativeStored = Math.min(1, Math.max(0, energyPercentage));
        // At 10% charge or less no core is drawn at all.
        if( relativeStored > 0.1 ) {
            MekanismRenderer.bindTexture( RenderEnergyCube.coreTexture );
            final MekanismRenderer.GlowInfo glowInfo = MekanismRenderer.enableGlow();
            GlStateManager.func_179152_a( 0.4F, 0.4F, 0.4F );
            // Charge becomes the alpha byte, e.g. 0.5 gives (int)127.5 = 127, so the tint is
            // 0x7F000000 | color.
            MekanismRenderer.color( ( int ) ( relativeStored * 255 ) << 24 | color );
            // The Y argument swings between -1/7 and 1/7 and repeats every 120 ticks, since the
            // sine angle advances 3 degrees per tick.
            GlStateManager.func_179109_b( 0.0F, ( float ) Math.sin( Math.toRadians( ticks * 3 ) ) / 7.0F, 0.0F );
            // Both angle arguments grow by 4 per tick, the second starting 36 ahead.
            GlStateManager.func_179114_b( 4 * ticks, 0.0F, 1.0F, 0.0F );
            GlStateManager.func_179114_b( 36.0F + 4 * ticks, 0.0F, 1.0F, 1.0F );
            core.render( 0.0625F );
            // Tint and glow are undone inside the branch, since they are only set when the core is
            // drawn.
            MekanismRenderer.resetColor();
            MekanismRenderer.disableGlow( glowInfo );
        }


        // These closing calls run whether or not the core branch was taken, matching the calls
        // opened at the top.
        GlStateManager.func_179084_k();
        GlStateManager.func_179141_d();
        GlStateManager.func_179103_j( GL11.GL_FLAT );
        GlStateManager.func_179121_F();
    }

    @Override
    protected void renderItemSpecific( @Nonnull ItemStack stack, ItemCameraTransforms.TransformType transformType ) {
    }

    /**
     * Unregistered items get NONE rather than failing.
     */
    @Nonnull
    @Override
    protected ItemCameraTransforms.TransformType getTransform( @Nonnull ItemStack stack ) {
        final ItemLayerWrapper wrapper = MODELS.get(stack.func_77973_b());
        return wrapper == null ? ItemCameraTransforms.TransformType.NONE : wrapper.getTransform();
    }
}
