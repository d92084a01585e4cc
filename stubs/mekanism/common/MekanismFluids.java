// Stand-in for Mekanism: its gases, registered when this class loads.
package mekanism.common;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasRegistry;

public class MekanismFluids {
    public static final Gas NuclearWaste = GasRegistry.register(new Gas("nuclearwaste", 0x4F5A1E));
}
