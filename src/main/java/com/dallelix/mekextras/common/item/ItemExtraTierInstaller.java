package com.dallelix.mekextras.common.item;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.util.ExtraUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * 层级安装器
 * Moves the clicked machine to this installer's tier: ABSOLUTE on an ultimate Mekanism machine,
 * the next tier on an extra machine. Used up on success.
 */
public class ItemExtraTierInstaller extends Item {

    private final AdvancedTier tier;

    public ItemExtraTierInstaller(AdvancedTier tier) {
        this.tier = tier;
    }

    /**
     * Runs before the block's own click, so machines that take right clicks can still be upgraded.
     */
    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        TileEntity tile = world.func_175625_s(pos);
        // Tiles that canApplyUpstreamExtraTier accepts take the upstream path. Any other tile, or
        // none, goes to applyExtraTier.
        boolean installed = ExtraUtils.canApplyUpstreamExtraTier(tile, tier)
                ? ExtraUtils.applyUpstreamExtraTier(world, pos, tier)
                : ExtraUtils.applyExtraTier(world, pos, tier);
        if (!installed) {
            // PASS leaves the click to the rest of the usual handling and keeps the installer.
            return EnumActionResult.PASS;
        }
        // Only one installer is used, whatever the size of the stack.
        player.func_184586_b(hand).func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }
}
