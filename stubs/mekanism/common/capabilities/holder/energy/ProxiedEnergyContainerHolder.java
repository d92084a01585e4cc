// Stand-in for Mekanism: energy containers per side taken from a function; the side rules given are not kept (nothing asks for them).
package mekanism.common.capabilities.holder.energy;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import mekanism.api.energy.IEnergyContainer;
import mekanism.common.capabilities.holder.ProxiedHolder;
import net.minecraft.util.EnumFacing;

public class ProxiedEnergyContainerHolder extends ProxiedHolder<IEnergyContainer> implements IEnergyContainerHolder {
    private ProxiedEnergyContainerHolder(Function<EnumFacing, List<IEnergyContainer>> all) {
        super(all);
    }

    public static ProxiedEnergyContainerHolder create(Predicate<EnumFacing> canInsert, Predicate<EnumFacing> canExtract, Function<EnumFacing, List<IEnergyContainer>> all) {
        return new ProxiedEnergyContainerHolder(all);
    }
}
