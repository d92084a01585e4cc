// Stand-in for Mekanism: builds the server container / client screen for a GUI id.
package mekanism.common.base;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IGuiProvider {
    Container getServerGui(int id, EntityPlayer player, World world, BlockPos pos);

    Object getClientGui(int id, EntityPlayer player, World world, BlockPos pos);
}
