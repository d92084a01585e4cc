/*
 * Checks that the client sees the same values as the server for a storage or machine tile. Two
 * separate `Game` worlds stand in for the server and the client. `sync` copies the block into the
 * client world, writes the server tile's network data into a buffer, and feeds it to the client
 * tile while the client side is switched on. `sameScreen` then compares the drawn lines of both
 * tiles and breaks both blocks, so the next tile can reuse the same position. The bin is compared
 * by its stacks and count instead of its screen.
 */
package com.dallelix.mekextras.storage;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.common.registries.ExtraFluids;
import com.dallelix.mekextras.common.tile.TileEntityExtraBin;
import com.dallelix.mekextras.common.tile.TileEntityExtraChemicalTank;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;
import com.dallelix.mekextras.common.tile.TileEntityExtraFluidTank;
import com.dallelix.mekextras.common.tile.machine.TileEntityAdvancedElectricPump;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;

import mekanism.api.TileNetworkList;
import mekanism.api.gas.GasStack;
import mekanism.common.PacketHandler;
import mekanism.common.base.ITileNetwork;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/**
 * Every tile in the test uses the one position `pos` in both worlds, one after another.
 */
class ClientSyncTest {
    final Game server = new Game();
    final Game client = new Game();
    final BlockPos pos = new BlockPos(0, 5, 0);

    /** Carries the server tile's update data to the tile of the same block in the client world, as Mekanism's packet does. */
    @SuppressWarnings("unchecked")
    <T extends TileEntity> T sync(T tile) {
        // Setting the server's block state at the same position in the client world gives the
        // client a tile of the same kind to receive the data.
        client.world.func_180501_a(pos, server.world.func_180495_p(pos), 3);
        ByteBuf buf = Unpooled.buffer();
        // The networked data list is encoded with Mekanism's packet encoder, the same path a real
        // update takes.
        PacketHandler.encode(((ITileNetwork) tile).getNetworkedData(new TileNetworkList()).toArray(), buf);
        // Both the effective side and the world's remote flag are switched, so the client tile
        // reads the data as a client would.
        FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
        client.world.field_72995_K = true;
        try {
            ((ITileNetwork) client.world.func_175625_s(pos)).handlePacketData(buf);
        } finally {
            // Resetting in `finally` keeps a failed read from leaving later steps running as the
            // client.
            FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
            client.world.field_72995_K = false;
        }
        // Every byte written must be read back; any left over means the write and read orders
        // disagree.
        assertEquals(0, buf.readableBytes());
        // Returns the client's tile, which `handlePacketData` has just updated in place.
        return (T) client.world.func_175625_s(pos);
    }

    void sameScreen(TileEntity tile) {
        sync(tile);
        // The server lines are copied before the client screen is drawn, so the comparison uses a
        // fixed list.
        List<String> drawn = List.copyOf(server.screen(pos));
        assertEquals(drawn, client.screen(pos));
        // Breaking the block in both worlds frees `pos` for the next tile in the test.
        server.breakBlock(pos);
        client.breakBlock(pos);
    }

    @Test
    void storageTilesAndThePumpShowTheServerValuesOnTheClient() {
        TileEntityExtraEnergyCube cube = (TileEntityExtraEnergyCube) server.place(Game.stack("cosmic_energy_cube"), pos);
        // Values like 123_456_789 are chosen to be distinct, so a field that fails to sync shows
        // up as a different screen.
        cube.setEnergy(123_456_789);
        sameScreen(cube);

        TileEntityExtraFluidTank tank = (TileEntityExtraFluidTank) server.place(Game.stack("supreme_fluid_tank"), pos);
        tank.fluidTank.setFluid(new FluidStack(FluidRegistry.WATER, 12_345));
        sameScreen(tank);

        TileEntityExtraChemicalTank gasTank = (TileEntityExtraChemicalTank) server.place(Game.stack("absolute_chemical_tank"), pos);
        gasTank.gasTank.setGas(new GasStack(ExtraFluids.RICH_URANIUM_FUEL, 5_000));
        sameScreen(gasTank);

        TileEntityAdvancedElectricPump pump = (TileEntityAdvancedElectricPump) server.place(Game.stack("advanced_electric_pump"), pos);
        pump.setEnergy(2_500);
        pump.fluidTank.setFluid(new FluidStack(FluidRegistry.WATER, 3_000));
        // The pump syncs both its energy and its fluid, and both must be drawn the same.
        sameScreen(pump);

        TileEntityExtraBin bin = (TileEntityExtraBin) server.place(Game.stack("infinite_bin"), pos);
        bin.add(new ItemStack(Items.field_151137_ax, 100_000), false);
        // Locking the bin to its own stack also sends a lock stack through the sync.
        bin.binSlot.setLockStack(bin.binSlot.getStack());
        TileEntityExtraBin seen = sync(bin);
        // `func_77989_b` compares two stacks with their data, so the client must hold the same
        // item as the server.
        assertTrue(ItemStack.func_77989_b(bin.binSlot.getStack(), seen.binSlot.getStack()));
        // The count is checked on its own, since the client is expected to report all 100_000
        // items.
        assertEquals(100_000, seen.getItemCount());
        assertTrue(ItemStack.func_77989_b(bin.binSlot.getLockStack(), seen.binSlot.getLockStack()));
    }
}
