/*
 * Builds the inventory tooltip for the item form of an extra bin block, reading the bin's contents
 * from the stack's saved item data rather than from a placed block. The tooltip method first
 * resolves the bin's tier, then rebuilds one slot from the saved "Items" list, and uses both to
 * print the contents, lock and capacity lines. Key state decides the rest: sneak plus the
 * hand-mode key adds the long description, sneak alone adds nothing more, and otherwise two hint
 * lines name those keys.
 */
package com.dallelix.mekextras.common.item;

import com.dallelix.mekextras.common.block.BlockExtraBin;
import com.dallelix.mekextras.common.inventory.slot.ExtraBinSlot;
import com.dallelix.mekextras.common.tier.BTier;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import mekanism.api.EnumColor;
import mekanism.client.MekKeyHandler;
import mekanism.client.MekanismKeyHandler;
import mekanism.common.util.ItemDataUtils;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.block.Block;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class ItemBlockExtraBin extends ItemBlockExtraMachine {

    public ItemBlockExtraBin(Block block) {
        super(block);
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack itemstack, @Nullable World world, @Nonnull List<String> list,
            @Nonnull ITooltipFlag flag) {
        // The tier must be known before the slot is read, because the rebuilt slot takes it as its
        // capacity source.
        BTier tier = getBinTier();
        ExtraBinSlot slot = readSlot(itemstack, tier);
        if (slot == null || slot.isEmpty()) {
            list.add(EnumColor.DARK_RED + LangUtils.localize("gui.empty"));
        } else {
            list.add(EnumColor.BRIGHT_GREEN + slot.getStack().func_82833_r());
            // A count equal to Integer.MAX_VALUE is shown as the infinite label; any other count,
            // such as 64, prints as the number "64".
            String amountText = slot.getCount() == Integer.MAX_VALUE ? LangUtils.localize("gui.infinite") : String.valueOf(slot.getCount());
            list.add(EnumColor.PURPLE + LangUtils.localize("tooltip.itemAmount") + ": " + EnumColor.GREY + amountText);
        }
        // This is checked separately from emptiness, so a locked bin that holds no items still
        // shows what it is locked to.
        if (slot != null && slot.isLocked()) {
            list.add(EnumColor.PINK + LangUtils.localize("tooltip.locked") + ": " + EnumColor.GREY + slot.getLockStack().func_82833_r());
        }
        int maxStored = tier.getStorage();
        String capStr = maxStored == Integer.MAX_VALUE ? LangUtils.localize("gui.infinite") : String.valueOf(maxStored);
        list.add(EnumColor.INDIGO + LangUtils.localize("tooltip.capacity") + ": " + EnumColor.GREY + capStr + " " + LangUtils.localize("transmission.Items"));

        // With sneak held but not the hand-mode key, no further lines are added, so the hint lines
        // below disappear.
        if (MekKeyHandler.getIsKeyPressed(MekanismKeyHandler.sneakKey)) {
            if (MekKeyHandler.getIsKeyPressed(MekanismKeyHandler.handModeSwitchKey)) {
                // Fall back to the generic machine description when this block has no own entry
                String key = "description.mekanism_extras." + getRegistryName().func_110623_a();
                if (!I18n.func_94522_b(key)) {
                    key = "description.mekanism_extras.machine";
                }
                list.addAll(MekanismUtils.splitTooltip(LangUtils.localize(key), itemstack));
            }
        } else {
            list.add(LangUtils.localize("tooltip.hold") + " " + EnumColor.INDIGO + GameSettings.func_74298_c(MekanismKeyHandler.sneakKey.func_151463_i())
                    + EnumColor.GREY + " " + LangUtils.localize("tooltip.forDetails") + ".");
            list.add(LangUtils.localize("tooltip.hold") + " " + EnumColor.AQUA + GameSettings.func_74298_c(MekanismKeyHandler.sneakKey.func_151463_i()) + EnumColor.GREY
                    + " " + LangUtils.localize("tooltip.and") + " " + EnumColor.AQUA + GameSettings.func_74298_c(MekanismKeyHandler.handModeSwitchKey.func_151463_i())
                    + EnumColor.GREY + " " + LangUtils.localize("tooltip.forDesc") + ".");
        }
    }

    private BTier getBinTier() {
        Block block = func_179223_d();
        // Any block that is not a BlockExtraBin falls back to the ABSOLUTE tier for the capacity
        // line.
        if (block instanceof BlockExtraBin) return ((BlockExtraBin) block).getTier();
        return BTier.ABSOLUTE;
    }

    @Nullable
    private ExtraBinSlot readSlot(ItemStack stack, BTier tier) {
        // A stack with no saved "Items" entry yields null, and the tooltip then reports the bin as
        // empty.
        if (!ItemDataUtils.hasData(stack, "Items")) return null;
        NBTTagList slots = ItemDataUtils.getList(stack, "Items");
        if (slots == null || slots.func_74745_c() == 0) return null;
        // The slot gets no owner because no placed block exists; only the first entry of the list
        // is read into it.
        ExtraBinSlot slot = ExtraBinSlot.create(null, () -> tier);
        slot.deserializeNBT(slots.func_150305_b(0));
        return slot;
    }

}
