// Stand-in for Mekanism: null-safe capability lookups on a tile.
package mekanism.common.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class CapabilityUtils {
    public static boolean hasCapability(TileEntity tile, Capability<?> capability, EnumFacing side) {
        return tile != null && tile.hasCapability(capability, side);
    }

    public static <T> T getCapability(TileEntity tile, Capability<T> capability, EnumFacing side) {
        return hasCapability(tile, capability, side) ? tile.getCapability(capability, side) : null;
    }
}
