// Stand-in for Mekanism: a holder whose containers come from a function (e.g. a multiblock's shared ones).
package mekanism.common.capabilities.holder;

import java.util.List;
import java.util.function.Function;
import net.minecraft.util.EnumFacing;

public class ProxiedHolder<T> implements IHolder<T> {
    private final Function<EnumFacing, List<T>> all;

    protected ProxiedHolder(Function<EnumFacing, List<T>> all) {
        this.all = all;
    }

    @Override
    public List<T> get(EnumFacing side) {
        return all.apply(side);
    }
}
