/*
 * Tiered storage bin block that moves items between a TileEntityExtraBin and the player. A
 * left-click on the bin's facing side pulls items out into the player's inventory and drops any
 * overflow in front of the bin. A right-click sends a configurator to the tile, lets a wrench
 * dismantle or rotate the bin, and otherwise inserts items. Each tile it creates carries the
 * block's fixed BTier.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.BTier;
import com.dallelix.mekextras.common.tile.TileEntityExtraBin;

import javax.annotation.Nonnull;

import mekanism.api.IMekWrench;
import mekanism.common.integration.wrenches.Wrenches;
import mekanism.common.item.ItemConfigurator;
import mekanism.common.util.ItemDataUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * 储物箱方块。
 */
public class BlockExtraBin extends BlockExtraMachine {
    /**
     * Fixed per block and handed to every TileEntityExtraBin this block creates.
     */
    private final BTier tier;

    public BlockExtraBin(BTier tier) {
        super(Material.field_151573_f);
        this.tier = tier;
    }

    public BTier getTier() {
        return tier;
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityExtraBin(tier);
    }

    /**
     * The result comes from the ExtraBlocks registry for the requested tier and does not depend on
     * this block's own tier.
     */
    public Block getBlockForTier(AdvancedTier advancedTier) {
        return ExtraBlocks.getBinBlock(advancedTier);
    }

    // 左键点击正面时取出物品
    public void func_180649_a(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull EntityPlayer player) {
        // Removal runs only when world.field_72995_K is false; otherwise the click does nothing
        // here.
        if (world.field_72995_K) return;

        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof TileEntityExtraBin)) return;

        TileEntityExtraBin bin = (TileEntityExtraBin) tile;
        RayTraceResult trace = MekanismUtils.rayTrace(world, player);

        // A ray trace that hits nothing, or one that hits any side other than the bin's facing,
        // leaves the bin untouched.
        if (trace == null || trace.field_178784_b != bin.facing) return;

        // When player.func_70093_af() is true, exactly one item is taken; otherwise removeStack
        // decides the amount. An empty result means nothing is given, dropped or played.
        ItemStack removed = player.func_70093_af() ? bin.remove(1, false) : bin.removeStack();
        if (removed.func_190926_b()) return;

        // The inventory receives the removed stack itself and shrinks it to what did not fit, so
        // only that part is left for dropping.
        player.field_71071_by.func_70441_a(removed);
        if (!removed.func_190926_b()) {
            // Leftovers spawn in the block in front of the bin, centred horizontally and 0.3 above
            // that block's base. For example, a front neighbour at (11,64,10) gives a drop at
            // (11.5,64.3,10.5).
            BlockPos dropPos = pos.func_177972_a(bin.facing);
            Entity item = new EntityItem(world, dropPos.func_177958_n() + 0.5F, dropPos.func_177956_o() + 0.3F, dropPos.func_177952_p() + 0.5F, removed);
            item.func_70024_g(-item.field_70159_w, -item.field_70181_x, -item.field_70179_y);
            world.func_72838_d(item);
        } else {
            // The pickup sound plays only when the whole stack went into the inventory, with a randomly
            // varied pitch.
            world.func_184148_a(null, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.2F, ((world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.7F + 1.0F) * 2.0F);
        }
    }

    // 右键点击事件
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Without a bin tile at this position, the click falls back to the parent machine's
        // handling.
        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof TileEntityExtraBin)) {
            return super.func_180639_a(world, pos, state, player, hand, side, hitX, hitY, hitZ);
        }

        TileEntityExtraBin bin = (TileEntityExtraBin) tile;
        ItemStack held = player.func_184586_b(hand);
        // The held item's "state" value is read whatever the item is, but it only matters in the
        // configurator check below.
        int configuratorMode = ItemDataUtils.getInt(held, "state");

        // 配置器交由储物箱处理
        if (held.func_77973_b() instanceof ItemConfigurator && configuratorMode >= 0 && configuratorMode < 5) {
            // Configurator modes 0 through 4 reach the tile only when world.field_72995_K is
            // false. True is still returned in every case, so neither the wrench nor the insertion
            // steps run.
            if (!world.field_72995_K) {
                bin.onSneakRightClick(player, side);
            }
            return true;
        }

        // 检查扳手操作
        IMekWrench wrench = held.func_190926_b() ? null : Wrenches.getHandler(held);
        // A wrench handler is looked up only for a non-empty held item; an empty hand goes
        // straight on to insertion.
        if (wrench != null) {
            RayTraceResult trace = new RayTraceResult(new Vec3d(hitX, hitY, hitZ), side, pos);
            // If the wrench cannot be used, control falls through to item insertion instead of
            // returning.
            if (wrench.canUseWrench(player, hand, held, trace)) {
                if (!world.field_72995_K) {
                    wrench.wrenchUsed(player, hand, held, trace);
                    // With player.func_70093_af() true the bin is dismantled. Otherwise its facing
                    // becomes bin.facing.func_176746_e(), and world.func_175685_c is then called
                    // for this position.
                    if (player.func_70093_af()) {
                        MekanismUtils.dismantleBlock(this, state, world, pos);
                    } else {
                        bin.setFacing(bin.facing.func_176746_e());
                        world.func_175685_c(pos, this, true);
                    }
                }
                return true;
            }
        }

        // 添加物品
        if (!world.field_72995_K) {
            // Insertion is skipped once the stored count reaches the maximum, and the method
            // returns true either way.
            if (bin.getItemCount() < bin.getMaxStoredCount()) {
                // With addTicks at 0, only the held stack is offered, and whatever bin.add returns
                // is put back in the hand. A further click while addTicks is still positive and
                // the bin holds items offers every main-inventory slot instead. Both paths set
                // addTicks to 5.
                if (bin.addTicks == 0) {
                    if (!held.func_190926_b()) {
                        player.func_184611_a(hand, bin.add(held, false));
                        bin.addTicks = 5;
                    }
                } else if (bin.addTicks > 0 && bin.getItemCount() > 0) {
                    NonNullList<ItemStack> inventory = player.field_71071_by.field_70462_a;
                    for (int i = 0; i < inventory.size(); i++) {
                        // The sweep stops as soon as the count equals the maximum, so later slots
                        // keep their stacks.
                        if (bin.getItemCount() == bin.getMaxStoredCount()) break;
                        ItemStack stack = inventory.get(i);
                        if (!stack.func_190926_b()) {
                            // Each slot is overwritten with what bin.add hands back, directly in
                            // the inventory list.
                            inventory.set(i, bin.add(stack, false));
                            bin.addTicks = 5;
                        }
                    }
                    // Because the list was edited in place, an EntityPlayerMP gets func_71120_a
                    // called with its container field_71070_bA.
                    if (player instanceof EntityPlayerMP) {
                        ((EntityPlayerMP) player).func_71120_a(player.field_71070_bA);
                    }
                }
            }
        }
        return true;
    }
}
