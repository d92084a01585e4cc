// Stand-in for Mekanism: a wrench handler for a held item.
package mekanism.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;

public interface IMekWrench {
    boolean canUseWrench(EntityPlayer player, EnumHand hand, ItemStack stack, RayTraceResult trace);

    void wrenchUsed(EntityPlayer player, EnumHand hand, ItemStack stack, RayTraceResult trace);
}
