// Stand-in for Mekanism: a tile's containers of one kind, per side.
package mekanism.common.capabilities.holder;

import java.util.List;
import net.minecraft.util.EnumFacing;

public interface IHolder<T> {
    List<T> get(EnumFacing side);
}
