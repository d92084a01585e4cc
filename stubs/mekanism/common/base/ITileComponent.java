// Stand-in for Mekanism: a part of a tile that saves itself to NBT.
package mekanism.common.base;

import net.minecraft.nbt.NBTTagCompound;

public interface ITileComponent {
    void write(NBTTagCompound nbt);
}
