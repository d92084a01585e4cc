// Stand-in for Mekanism: the Forge energy wrapper of a tile side (nothing here calls Forge energy).
package mekanism.common.integration.forgeenergy;

import mekanism.common.base.IEnergyWrapper;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.energy.IEnergyStorage;

public class ForgeEnergyIntegration implements IEnergyStorage {
    /**
     * This stub ignores the tile and side, while Mekanism forwards each energy call to that side
     * of the tile.
     */
    public ForgeEnergyIntegration(IEnergyWrapper tile, EnumFacing side) {
    }
}
