// Stand-in for Mekanism: an inventory kept on the item (data[0] is the stack for items).
package mekanism.common.base;

import net.minecraft.nbt.NBTTagList;

public interface ISustainedInventory {
    void setInventory(NBTTagList nbtTags, Object... data);

    NBTTagList getInventory(Object... data);
}
