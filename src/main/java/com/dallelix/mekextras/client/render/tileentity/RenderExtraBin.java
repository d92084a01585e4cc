package com.dallelix.mekextras.client.render.tileentity;

import com.dallelix.mekextras.common.inventory.slot.ExtraBinSlot;
import com.dallelix.mekextras.common.tile.TileEntityExtraBin;

import mekanism.common.util.LangUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

/**
 * 储物箱渲染器。
 * Draws the stored item (or the lock item of an empty locked bin) and its count on the bin's front face.
 */
public class RenderExtraBin extends TileEntitySpecialRenderer<TileEntityExtraBin> {

    @Override
    public void func_192841_a(TileEntityExtraBin tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        ExtraBinSlot slot = tile.binSlot;
        // An empty bin that is not locked shows nothing at all.
        if (slot.isEmpty() && !slot.isLocked()) return;
        ItemStack shown = slot.isEmpty() ? slot.getLockStack() : slot.getStack();
        // A count of Integer.MAX_VALUE is shown as the localized infinite text instead of the
        // number.
        String amount = slot.getCount() == Integer.MAX_VALUE ? LangUtils.localize("gui.infinite") : String.valueOf(slot.getCount());
        EnumFacing facing = tile.facing;
        GlStateManager.func_179094_E();
        // Just outside the front face, turned to look out of it.
        GlStateManager.func_179109_b((float) x + 0.5F + facing.func_82601_c() * 0.51F, (float) y + 0.5F, (float) z + 0.5F + facing.func_82599_e() * 0.51F);
        // atan2 of the X and Z offsets: south (0, 1) gives 0° and east (1, 0) gives 90°.
        GlStateManager.func_179114_b((float) Math.toDegrees(Math.atan2(facing.func_82601_c(), facing.func_82599_e())), 0, 1, 0);
        // At 1/32, a 16-unit item is half a block wide. Y is negated because item and text
        // coordinates grow downwards.
        GlStateManager.func_179152_a(1 / 32F, -1 / 32F, 1 / 32F);
        // x = -8 centres the 16-wide item; y = -10 lifts it above the count.
        Minecraft.func_71410_x().func_175599_af().func_180450_b(shown, -8, -10);
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        // The count sits centred under the item.
        font.func_78276_b(amount, -font.func_78256_a(amount) / 2, 8, 0xFFFFFF);
        GlStateManager.func_179121_F();
    }
}
