// Stand-in for Mekanism: heat capacitors per side taken from a function; the side rules given are not kept (nothing asks for them).
package mekanism.common.capabilities.holder.heat;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import mekanism.api.heat.IHeatCapacitor;
import mekanism.common.capabilities.holder.ProxiedHolder;
import net.minecraft.util.EnumFacing;

public class ProxiedHeatCapacitorHolder extends ProxiedHolder<IHeatCapacitor> implements IHeatCapacitorHolder {
    private ProxiedHeatCapacitorHolder(Function<EnumFacing, List<IHeatCapacitor>> all) {
        super(all);
    }

    public static ProxiedHeatCapacitorHolder create(Predicate<EnumFacing> canInsert, Predicate<EnumFacing> canExtract, Function<EnumFacing, List<IHeatCapacitor>> all) {
        return new ProxiedHeatCapacitorHolder(all);
    }
}
