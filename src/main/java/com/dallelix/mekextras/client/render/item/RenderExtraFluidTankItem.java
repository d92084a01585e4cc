/*
 * Renders the fluid tank item: an optional fluid column inside, then the tank frame. For each
 * fluid type seen, a 64-entry array of display lists is built once and cached. The entries are
 * columns of rising height, and one is picked by fill fraction; gaseous fluids always use the
 * tallest. The frame is tinted with the tier color, animated from the wall clock rather than the
 * client tick counter. resetDisplayInts deletes every cached list and empties the cache, so the
 * next render rebuilds them.
 */
package com.dallelix.mekextras.client.render.item;

import com.dallelix.mekextras.client.model.ExtraModelFluidTank;
import com.dallelix.mekextras.common.item.ItemBlockExtraMachine;
import com.dallelix.mekextras.common.tier.FTTier;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import mekanism.client.render.FluidRenderMap;
import mekanism.client.render.MekanismRenderer;
import mekanism.client.render.item.ItemLayerWrapper;
import mekanism.client.render.item.MekanismItemStackRenderer;
import mekanism.common.util.MekanismUtils;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderExtraFluidTankItem extends MekanismItemStackRenderer {

    /**
     * Per-item registry of layer wrappers; a later registration of the same item overwrites the
     * earlier one.
     */
    private static final Map<Item, ItemLayerWrapper> MODELS = new HashMap<>();

    private static final ExtraModelFluidTank fluidTank = new ExtraModelFluidTank();

    /**
     * Cache of prebuilt column display lists, one array of length stages per fluid key.
     */
    private static final FluidRenderMap<MekanismRenderer.DisplayInteger[]> cachedCenterFluids = new FluidRenderMap<>();

    /**
     * Number of fill levels; each cached fluid costs this many display lists.
     */
    private static final int stages = 64;

    public static void registerModel( Item item, ItemLayerWrapper model ) {
        MODELS.put( item, model );
    }

    public static void resetDisplayInts() {
        // Lists are deleted before the map is cleared so no cached display list is left undeleted.
        cachedCenterFluids.values().forEach( MekanismRenderer.DisplayInteger::deleteAll );
        cachedCenterFluids.clear();
    }

    @Override
    protected void renderBlockSpecific(@Nonnull ItemStack stack, ItemCameraTransforms.TransformType transformType) {
        // The cast assumes the stack's item is an ItemBlockExtraMachine.
        final ItemBlockExtraMachine item = (ItemBlockExtraMachine) stack.func_77973_b();
        final FluidStack fluid = item.getFluidStack( stack );
        // Capacity is floored at 1 so the division below never divides by zero.
        final int capacity = Math.max(1, item.getFluidCapacity( stack ));
        // For example, 4,000 of 16,000 gives 0.25, and no fluid gives 0. A stack holding more than
        // its capacity gives a value above 1, which is clamped when the stage is picked.
        final float fluidScale = fluid == null ? 0 : ( float ) fluid.amount / capacity;
        // Tier mapped to FTTier by ordinal, like the other tiered renderers.
        final FTTier tier = FTTier.byIndex(ItemBlockExtraMachine.getTier( stack ).ordinal());

        GlStateManager.func_179094_E();

        //渲染内部流体
        if( fluid != null && fluidScale > 0 ) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179089_o();
            GlStateManager.func_179140_f();

            GlStateManager.func_179103_j( GL11.GL_SMOOTH );
            GlStateManager.func_179118_c();
            GlStateManager.func_179147_l();
            GlStateManager.func_187401_a( GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA );

            MekanismRenderer.bindTexture(TextureMap.field_110575_b);
            GlStateManager.func_179109_b(-0.5F, -0.5F, -0.5F);
            // Glow depends on the fluid and is undone right after the column is drawn.
            final MekanismRenderer.GlowInfo glowInfo = MekanismRenderer.enableGlow( fluid );

            // Builds the lists on the first sight of this fluid and reuses them afterwards.
            final MekanismRenderer.DisplayInteger[] displayList = getListAndRender(fluid );

            MekanismRenderer.color(fluid, fluidScale);

            // Gases fill the whole column whatever their amount, with only the color call above
            // given the fill fraction.
            if( fluid.getFluid().isGaseous(fluid) ) {
                displayList[stages - 1].render();
            } else {
                // The index is floor(fluidScale * 63), capped at 63: 0.25 gives 15, 1.0 gives 63
                // and any overfill also gives 63.
                displayList[Math.min(stages - 1, (int) (fluidScale * (stages - 1)))].render();
            }
            MekanismRenderer.resetColor();
            MekanismRenderer.disableGlow( glowInfo );

            GlStateManager.func_179084_k();
            GlStateManager.func_179141_d();
            GlStateManager.func_179103_j( GL11.GL_FLAT );
            GlStateManager.func_179145_e();
            GlStateManager.func_179129_p();

            GlStateManager.func_179121_F();
        }
        GlStateManager.func_179109_b(0.0F, -0.9F, 0.0F);
        GlStateManager.func_179152_a( 0.9F, 0.8F, 0.9F );

        MekanismRenderer.bindTexture(
                MekanismUtils.getResource( MekanismUtils.ResourceType.RENDER,  "FluidTank.png" ) );
        // The frame color follows the wall-clock animation value, so it keeps changing even when
        // no ticks pass.
        fluidTank.render( 0.073F, tier.getAdvanceTier().getDisplayColor( getAnimationTicks() ), false );
        GlStateManager.func_179121_F();
    }

    @Override
    protected void renderItemSpecific(@Nonnull ItemStack stack, ItemCameraTransforms.TransformType transformType) {
    }

    /**
     * Milliseconds modulo 600,000, divided by 50, give 20 units per second. The value runs from 0
     * to just under 12,000 and wraps every ten minutes.
     */
    private static float getAnimationTicks() {
        return (System.currentTimeMillis() % 600000) / 50F;
    }

    @Nonnull
    @Override
    protected ItemCameraTransforms.TransformType getTransform(@Nonnull ItemStack stack) {
        final ItemLayerWrapper wrapper = MODELS.get(stack.func_77973_b());
        // Items without a registered wrapper render with NONE.
        return wrapper == null ? ItemCameraTransforms.TransformType.NONE : wrapper.getTransform();
    }


    /**
     * Returns the cached array for this fluid, or builds, stores and returns a new one.
     */
    private static MekanismRenderer.DisplayInteger[] getListAndRender( FluidStack fluid ) {
        if (cachedCenterFluids.containsKey(fluid)) {
            return cachedCenterFluids.get(fluid);
        }
        MekanismRenderer.Model3D toReturn = new MekanismRenderer.Model3D();
        toReturn.baseBlock = Blocks.field_150355_j;
        toReturn.setTexture(MekanismRenderer.getFluidTexture(fluid, MekanismRenderer.FluidType.STILL));
        MekanismRenderer.DisplayInteger[] displays = new MekanismRenderer.DisplayInteger[stages];
        // The array is stored before it is filled, and the loop fills every slot before returning.
        cachedCenterFluids.put(fluid, displays);
        for( int i = 0; i < stages; i++ ) {
            // A list is opened and closed for every stage even when the fluid has no still
            // texture, so every index stays valid but may hold nothing.
            displays[i] = MekanismRenderer.DisplayInteger.createAndStart();
            if( fluid.getFluid().getStill( fluid ) != null ) {
                // The column's footprint is inset to 0.135..0.865 on X and Z, leaving a margin of
                // 0.135 on each side.
                toReturn.minX = 0.135;
                toReturn.minY = 0.0725;
                toReturn.minZ = 0.135;

                toReturn.maxX = 0.865;
                // Height grows linearly with the stage, e.g. stage 32 gives 0.0625 + 0.5 * 0.875 -
                // 0.01 = 0.49.
                toReturn.maxY = 0.0625 + ( i / (float) stages ) * 0.875 - 0.01;
                toReturn.maxZ = 0.865;
                MekanismRenderer.renderObject(toReturn);
            }
            MekanismRenderer.DisplayInteger.endList();
        }
        return displays;
    }
}
