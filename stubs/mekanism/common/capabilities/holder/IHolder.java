// Stand-in for Mekanism: a tile's containers of one kind, per side, and which of them a side may fill or drain.
package mekanism.common.capabilities.holder;

import java.util.List;
import net.minecraft.util.EnumFacing;

public interface IHolder<T> {
    List<T> get(EnumFacing side);

    /** Empty when the side may not insert. */
    List<T> getInsert(EnumFacing side);

    /** Empty when the side may not extract. */
    List<T> getExtract(EnumFacing side);
}
