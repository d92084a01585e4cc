package com.dallelix.mekextras.common.item;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.util.ExtraTransmitterUpgradeUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * 热核合金
 * The alloy of the SUPREME step: used on an ABSOLUTE transmitter it upgrades it and up to 8 nearest
 * of its network.
 */
public class ItemThermonuclearAlloy extends Item {

    /**
     * The held stack goes to tryUpgrade so it can take the alloy from it. A false result gives
     * PASS and leaves the click to normal handling.
     */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // tryUpgrade uses up the alloy itself, and only when a transmitter changed.
        return ExtraTransmitterUpgradeUtils.tryUpgrade(player, world, pos, player.func_184586_b(hand), AdvancedTier.SUPREME)
                ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
    }
}
