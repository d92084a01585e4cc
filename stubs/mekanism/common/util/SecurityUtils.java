// Stand-in for Mekanism: security checks; everyone may access everything.
package mekanism.common.util;

import mekanism.api.EnumColor;
import mekanism.common.security.ISecurityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;

public class SecurityUtils {
    public static boolean canAccess(EntityPlayer player, TileEntity tile) {
        // Mekanism checks the owner and the security mode, but this stub always grants access.
        return true;
    }

    /**
     * Mekanism sends the player a message, but this body is empty.
     */
    public static void displayNoAccess(EntityPlayer player) {
    }

    public static String getOwnerDisplay(EntityPlayer player, String owner) {
        return EnumColor.GREY + LangUtils.localize("gui.owner") + ": " + (owner == null ? LangUtils.localize("gui.none") : owner);
    }

    public static String getSecurityDisplay(ItemStack stack, Side side) {
        return LangUtils.localize("security." + ((ISecurityItem) stack.func_77973_b()).getSecurity(stack));
    }

    public static boolean isOverridden(ItemStack stack, Side side) {
        return false;
    }
}
