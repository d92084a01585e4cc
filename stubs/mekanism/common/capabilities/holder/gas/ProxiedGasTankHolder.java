// Stand-in for Mekanism: gas tanks per side taken from a function; the side rules given are not kept (nothing asks for them).
package mekanism.common.capabilities.holder.gas;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.common.capabilities.holder.ProxiedHolder;
import net.minecraft.util.EnumFacing;

public class ProxiedGasTankHolder extends ProxiedHolder<IExtendedGasTank> implements IGasTankHolder {
    private ProxiedGasTankHolder(Function<EnumFacing, List<IExtendedGasTank>> all) {
        super(all);
    }

    public static ProxiedGasTankHolder create(Predicate<EnumFacing> canInsert, Predicate<EnumFacing> canExtract, Function<EnumFacing, List<IExtendedGasTank>> all,
            Function<EnumFacing, List<IExtendedGasTank>> insert, Function<EnumFacing, List<IExtendedGasTank>> extract) {
        return new ProxiedGasTankHolder(all);
    }
}
