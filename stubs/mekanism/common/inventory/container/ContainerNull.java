// Stand-in for Mekanism: a container without slots for GUIs that only show a tile.
package mekanism.common.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;

public class ContainerNull extends Container {
    public ContainerNull(EntityPlayer player, TileEntity tile) {
    }

    /**
     * This stub always allows the player and ignores the tile, while Mekanism asks the tile
     * whether the player can use it.
     */
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
