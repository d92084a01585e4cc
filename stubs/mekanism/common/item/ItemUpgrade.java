// Stand-in for Mekanism: an upgrade item; it stacks up to its upgrade's item stack size.
package mekanism.common.item;

import java.util.Map;
import mekanism.common.Upgrade;
import mekanism.common.base.IUpgradeTile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemUpgrade extends ItemMekanism {
    private final Upgrade upgrade;

    public ItemUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
        func_77625_d(upgrade.getMaxItemStackSize());
    }

    public Upgrade getUpgradeType(ItemStack stack) {
        return upgrade;
    }

    public void setRarity(EnumRarity rarity) {
    }

    /** A sneaking click on a tile that takes upgrades installs one, up to the upgrade's maximum. */
    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        TileEntity tile = world.func_175625_s(pos);
        ItemStack stack = player.func_184586_b(hand);
        Upgrade type = getUpgradeType(stack);
        // Mekanism also checks that the tile supports this upgrade type and changes the upgrades
        // only on the server; this stub installs any upgrade type on either side.
        if (!player.func_70093_af() || !(tile instanceof IUpgradeTile)) {
            return EnumActionResult.PASS;
        }
        Map<Upgrade, Integer> upgrades = ((IUpgradeTile) tile).getUpgrades();
        if (upgrades.getOrDefault(type, 0) < type.getMax()) {
            upgrades.merge(type, 1, Integer::sum);
            stack.func_190918_g(1);
        }
        return EnumActionResult.SUCCESS;
    }
}
