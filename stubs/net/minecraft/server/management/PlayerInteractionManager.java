// Stand-in for Minecraft 1.12.2: a player's right click, left click and block breaking.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerInteractionManager {
    public World field_73092_a;
    public final EntityPlayerMP field_73090_b;

    public PlayerInteractionManager(World world, EntityPlayerMP player) {
        field_73092_a = world;
        field_73090_b = player;
    }

    public EnumActionResult func_187251_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Forge lets the held item act before the block.
        EnumActionResult first = stack.func_190926_b() ? EnumActionResult.PASS : stack.func_77973_b().onItemUseFirst(player, world, pos, side, hitX, hitY, hitZ, hand);
        if (first != EnumActionResult.PASS) {
            return first;
        }
        IBlockState state = world.func_180495_p(pos);
        // Runs the block's activation even for a sneaking player, which Minecraft skips when that
        // player holds an item.
        if (state.func_177230_c().func_180639_a(world, pos, state, player, hand, side, hitX, hitY, hitZ)) {
            return EnumActionResult.SUCCESS;
        }
        return stack.func_190926_b() ? EnumActionResult.PASS : stack.func_179546_a(player, world, pos, hand, side, hitX, hitY, hitZ);
    }

    public void func_180784_a(BlockPos pos, EnumFacing side) {
        // Only calls the block's click handler; Minecraft's also starts dig progress and handles
        // creative mode.
        field_73092_a.func_180495_p(pos).func_177230_c().func_180649_a(field_73092_a, pos, field_73090_b);
    }

    public boolean func_180237_b(BlockPos pos) {
        IBlockState state = field_73092_a.func_180495_p(pos);
        Block block = state.func_177230_c();
        TileEntity tile = field_73092_a.func_175625_s(pos);
        // Harvest is always asked for here, so drops come without the tool check Minecraft
        // applies.
        boolean removed = block.removedByPlayer(state, field_73092_a, pos, field_73090_b, true);
        if (removed && !field_73090_b.func_184812_l_()) {
            block.func_180657_a(field_73092_a, field_73090_b, pos, state, tile, field_73090_b.func_184586_b(EnumHand.MAIN_HAND));
        }
        return removed;
    }
}
