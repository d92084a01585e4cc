// Stand-in for Mekanism: fluid tanks per side taken from a function; the side rules given are not kept (nothing asks for them).
package mekanism.common.capabilities.holder.fluid;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.common.capabilities.holder.ProxiedHolder;
import net.minecraft.util.EnumFacing;

public class ProxiedFluidTankHolder extends ProxiedHolder<IExtendedFluidTank> implements IFluidTankHolder {
    private ProxiedFluidTankHolder(Function<EnumFacing, List<IExtendedFluidTank>> all) {
        super(all);
    }

    public static ProxiedFluidTankHolder create(Predicate<EnumFacing> canInsert, Predicate<EnumFacing> canExtract, Function<EnumFacing, List<IExtendedFluidTank>> all,
            Function<EnumFacing, List<IExtendedFluidTank>> insert, Function<EnumFacing, List<IExtendedFluidTank>> extract) {
        return new ProxiedFluidTankHolder(all);
    }
}
