// Stand-in for Mekanism: an item block that restores its data into the placed tile.
package mekanism.common.item.interfaces;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IItemBlockPlacementData {
    void restorePlacementData(ItemStack stack, EntityLivingBase placer, World world, BlockPos pos, TileEntity tile);
}
