// Stand-in for Mekanism: heat capacitors per side taken from a function.
package mekanism.common.capabilities.holder.heat;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import mekanism.api.heat.IHeatCapacitor;
import mekanism.common.capabilities.holder.ProxiedHolder;
import net.minecraft.util.EnumFacing;

public class ProxiedHeatCapacitorHolder extends ProxiedHolder<IHeatCapacitor> implements IHeatCapacitorHolder {
    private ProxiedHeatCapacitorHolder(Predicate<EnumFacing> canInsert, Predicate<EnumFacing> canExtract, Function<EnumFacing, List<IHeatCapacitor>> all) {
        super(canInsert, canExtract, all, all, all);
    }

    public static ProxiedHeatCapacitorHolder create(Predicate<EnumFacing> canInsert, Predicate<EnumFacing> canExtract, Function<EnumFacing, List<IHeatCapacitor>> all) {
        return new ProxiedHeatCapacitorHolder(canInsert, canExtract, all);
    }
}
