// Stand-in for Mekanism: a holder whose containers come from functions (e.g. a multiblock's shared ones).
package mekanism.common.capabilities.holder;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.util.EnumFacing;

public class ProxiedHolder<T> implements IHolder<T> {
    private final Predicate<EnumFacing> canInsert, canExtract;
    private final Function<EnumFacing, List<T>> all, insert, extract;

    protected ProxiedHolder(Predicate<EnumFacing> canInsert, Predicate<EnumFacing> canExtract, Function<EnumFacing, List<T>> all,
            Function<EnumFacing, List<T>> insert, Function<EnumFacing, List<T>> extract) {
        this.canInsert = canInsert;
        this.canExtract = canExtract;
        this.all = all;
        this.insert = insert;
        this.extract = extract;
    }

    @Override
    public List<T> get(EnumFacing side) {
        return all.apply(side);
    }

    @Override
    public List<T> getInsert(EnumFacing side) {
        return canInsert.test(side) ? insert.apply(side) : Collections.emptyList();
    }

    @Override
    public List<T> getExtract(EnumFacing side) {
        return canExtract.test(side) ? extract.apply(side) : Collections.emptyList();
    }
}
