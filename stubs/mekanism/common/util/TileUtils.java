// Stand-in for Mekanism: writes/reads a gas or fluid tank's contents in tile network data (name, then amount).
package mekanism.common.util;

import io.netty.buffer.ByteBuf;
import mekanism.api.TileNetworkList;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.api.gas.GasRegistry;
import mekanism.api.gas.GasStack;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.common.PacketHandler;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

public class TileUtils {
    public static void addTankData(TileNetworkList data, IExtendedGasTank tank) {
        data.add(tank.getGas() == null ? "" : tank.getGas().getGas().getName());
        data.add(tank.getStored());
    }

    public static void addTankData(TileNetworkList data, IExtendedFluidTank tank) {
        addFluid(data, tank.getFluid());
    }

    public static void addTankData(TileNetworkList data, FluidTank tank) {
        addFluid(data, tank.getFluid());
    }

    private static void addFluid(TileNetworkList data, FluidStack fluid) {
        data.add(fluid == null ? "" : fluid.getFluid().getName());
        data.add(fluid == null ? 0 : fluid.amount);
    }

    public static void readTankData(ByteBuf buf, IExtendedGasTank tank) {
        String name = PacketHandler.readString(buf);
        int amount = buf.readInt();
        tank.setGas(amount > 0 ? new GasStack(GasRegistry.getGas(name), amount) : null);
    }

    public static void readTankData(ByteBuf buf, IExtendedFluidTank tank) {
        tank.setFluid(readFluid(buf));
    }

    public static void readTankData(ByteBuf buf, FluidTank tank) {
        tank.setFluid(readFluid(buf));
    }

    private static FluidStack readFluid(ByteBuf buf) {
        String name = PacketHandler.readString(buf);
        int amount = buf.readInt();
        return amount > 0 ? new FluidStack(FluidRegistry.getFluid(name), amount) : null;
    }
}
