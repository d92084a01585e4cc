// Stand-in for Mekanism: a tile that reacts to the configurator's clicks.
package mekanism.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;

public interface IConfigurable {
    EnumActionResult onSneakRightClick(EntityPlayer player, EnumFacing side);

    EnumActionResult onRightClick(EntityPlayer player, EnumFacing side);
}
