// Stand-in for Mekanism: the configurator; its mode ("state" in the item data) 0-4 configures, 7 is a wrench.
package mekanism.common.item;

import mekanism.api.IConfigurable;
import mekanism.api.IMekWrench;
import mekanism.common.util.ItemDataUtils;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class ItemConfigurator extends ItemMekanism implements IMekWrench {
    public static final int WRENCH = 7;

    public int getState(ItemStack stack) {
        return ItemDataUtils.getInt(stack, "state");
    }

    /** In a configure mode (0-4) a configurable tile gets the click: a sneak click while the player sneaks. */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        TileEntity tile = world.func_175625_s(pos);
        if (getState(player.func_184586_b(hand)) < 5 && tile instanceof IConfigurable) {
            IConfigurable config = (IConfigurable) tile;
            return player.func_70093_af() ? config.onSneakRightClick(player, side) : config.onRightClick(player, side);
        }
        return EnumActionResult.PASS;
    }

    @Override
    public boolean canUseWrench(EntityPlayer player, EnumHand hand, ItemStack stack, RayTraceResult trace) {
        return getState(stack) == WRENCH;
    }

    @Override
    public void wrenchUsed(EntityPlayer player, EnumHand hand, ItemStack stack, RayTraceResult trace) {
    }
}
