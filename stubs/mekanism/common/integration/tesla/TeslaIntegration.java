// Stand-in for Mekanism: the Tesla energy wrapper of a tile side (Tesla is not loaded).
package mekanism.common.integration.tesla;

import mekanism.common.base.IEnergyWrapper;
import net.minecraft.util.EnumFacing;

public class TeslaIntegration {
    public TeslaIntegration(IEnergyWrapper tile, EnumFacing side) {
    }
}
