/*
 * Tests the naquadah reactor multiblock: a 9x9x9 shell whose face cells follow GRID, with the
 * controller in the centre of the top face and a port, a logic adapter and a laser focus matrix
 * set into the side faces. build places the shell with chosen parts swapped in, slot fills the
 * controller's first slot with a hohlraum holding a given amount of fuel, and laser sends charges
 * into the focus matrix. open and click drive the client screens by screen position. The tests
 * check forming, ignition, burning fuel into energy and steam, which fuel tank is used first,
 * logic adapter modes and port output.
 */
package com.dallelix.mekextras.reactor;

import static com.dallelix.mekextras.common.registries.ExtraFluids.*;
import static mekanism.api.Action.EXECUTE;
import static mekanism.api.AutomationType.EXTERNAL;
import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.MekanismExtras;
import com.dallelix.mekextras.common.item.ItemNaquadahHohlraum;
import com.dallelix.mekextras.common.tile.TileEntityExtraChemicalTank;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;
import com.dallelix.mekextras.common.tile.multiblock.*;
import java.util.List;
import java.util.Map;
import mekanism.api.gas.GasStack;
import mekanism.client.gui.GuiMekanism;
import mekanism.common.item.ItemConfigurator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.*;
import org.junit.jupiter.api.Test;

class NaquadahReactorTest {
    // The protocol's wall grid: 0 air, 1 plain casing, 2 any part
    static final String GRID = "000111000011222110012222210122222221122222221122222221012222210011222110000111000";
    /**
     * MIN is the shell's lowest corner, four blocks off C in x and z and eight below it, so C is
     * the centre of the top face. PORT, ADAPTER, LASER and FLOOR are the centres of the low-x,
     * high-x, low-z and bottom faces.
     */
    static final BlockPos C = new BlockPos(10, 70, 10), MIN = C.func_177982_a(-4, -8, -4), PORT = MIN.func_177982_a(0, 4, 4),
            ADAPTER = MIN.func_177982_a(8, 4, 4), LASER = MIN.func_177982_a(4, 4, 0),
            FLOOR = MIN.func_177982_a(4, 0, 4);
    /**
     * One test reassigns g for each case, so the field is not final.
     */
    Game g = new Game();
    Minecraft mc = Minecraft.func_71410_x();

    // Places the shell, parts swapped in ("" leaves a cell empty), the controller last
    TileEntityExtraReactorController build(Map<BlockPos, String> parts) {
        for (int x = 0; x < 9; x++) for (int y = 0; y < 9; y++) for (int z = 0; z < 9; z++) {
            // A cell lies on the shell when any of x, y or z is 0 or 8.
            boolean xw = x % 8 == 0, yw = y % 8 == 0;
            BlockPos pos = MIN.func_177982_a(x, y, z);
            // Interior cells and C need nothing. A face cell reads GRID at its two in-face
            // coordinates: z * 9 + y on an x face, x * 9 + z on a y face, and x * 9 + y on a z
            // face. Edge cells take the first face checked, x before y before z.
            int req = !(xw || yw || z % 8 == 0) || pos.equals(C) ? 0 : GRID.charAt(xw ? z * 9 + y : yw ? x * 9 + z : x * 9 + y) - '0';
            // An entry in parts overrides the grid, and "" leaves that cell empty; every other
            // required cell, including those that allow any part, gets plain casing.
            String name = parts.getOrDefault(pos, req == 0 ? "" : "casing");
            if (!name.isEmpty()) g.place(Game.stack("naquadah_reactor_" + name), pos);
        }
        // The controller goes in only after the rest of the shell is in place.
        return (TileEntityExtraReactorController) g.place(Game.stack("naquadah_reactor_controller"), C);
    }

    TileEntityExtraReactorController build() {
        // The default build also fills the shell's centre, MIN + (4, 4, 4), with casing.
        return build(Map.of(PORT, "port", ADAPTER, "logic_adapter", LASER, "laser_focus_matrix", MIN.func_177982_a(4, 4, 4), "casing"));
    }

    Slot slot(int fuel) {
        // Right clicking opens the controller's container, and its slot 0 takes the hohlraum.
        g.rightClick(C, EnumFacing.UP);
        Slot slot = g.player.field_71070_bA.func_75139_a(0);
        ItemStack stack = Game.stack("naquadah_hohlraum");
        ((ItemNaquadahHohlraum) stack.func_77973_b()).setStoredGas(stack, new GasStack(NAQUADAH_URANIUM_FUEL, fuel));
        slot.func_75215_d(stack);
        return slot;
    }

    /**
     * Each charge delivers 5.0E7 laser energy to the focus matrix from its north side.
     */
    void laser(int charges) {
        ((TileEntityExtraReactorLaserFocusMatrix) g.world.func_175625_s(LASER)).receiveLaserEnergy(charges * 5.0E7, EnumFacing.NORTH);
    }

    void open(int id, BlockPos pos) {
        // A new client player in the test world is needed so the GUI built by the proxy can open
        // as Minecraft's current screen.
        mc.field_71439_g = new EntityPlayerSP(g.world);
        mc.func_147108_a((GuiScreen) MekanismExtras.proxy.getClientGui(id, g.player, g.world, pos));
    }

    // Relative to a 176x166 screen's corner
    void click(int x, int y) {
        ((GuiMekanism) mc.field_71462_r).func_73864_a(125 + x, 37 + y, 0);
    }

    /**
     * Lines are joined with "|" and one more "|" is added at the end, so a check such as ":
     * 30/1000|" matches only text that ends a line.
     */
    String drawn() {
        return String.join("|", Game.drawn()) + "|";
    }

    @Test
    void burnsRichFuelsOneForOneIntoEnergyAndSteam() {
        TileEntityExtraReactorController reactor = build();
        Slot slot = slot(100);
        // The hohlraum slot refuses a reactor casing.
        assertFalse(slot.func_75214_a(Game.stack("naquadah_reactor_casing")));
        var in = ((TileEntityExtraReactorPort) g.world.func_175625_s(PORT)).getGasTanks(null);
        // Rich naquadah goes into the port's tank 0 and rich uranium into tank 2.
        in.get(0).insert(new GasStack(RICH_NAQUADAH_FUEL, 100), EXECUTE, EXTERNAL);
        in.get(2).insert(new GasStack(RICH_URANIUM_FUEL, 30), EXECUTE, EXTERNAL);
        reactor.getWaterTank().insert(new FluidStack(FluidRegistry.WATER, 1000), EXECUTE, EXTERNAL);
        open(14, C);
        drawn();
        click(-13, 40);
        for (int i = 0; i < 4; i++) click(150, 66);
        // After these clicks, the injection rate is 10.
        assertEquals(10, reactor.getInjectionRate());
        assertTrue(drawn().contains(": 30/1000|"));
        // Eight charges ignite a full hohlraum, and the hohlraum is taken from the slot on the
        // first tick.
        laser(8);
        g.tick(1);
        assertTrue(reactor.isBurning() && slot.func_75211_c().func_190926_b());
        g.tick(30);
        // 30 of each made 60 fuel; it and the hohlraum's 100 burnt, and the reactor stopped
        assertFalse(reactor.isBurning());
        // Only 30 rich naquadah could pair with the 30 rich uranium, so 100 - 30 = 70 is left.
        assertEquals(70, reactor.getRichNaquadahTank().getStored());
        assertEquals(0, reactor.getRichUraniumTank().getStored() + reactor.getStoredFuel());
        // Water fell by 1000 - 840 = 160, the same as the 60 made fuel plus the hohlraum's 100,
        // and the steam reading shows 160 as well.
        assertEquals(840, reactor.getStoredWater());
        click(-13, 12);
        assertTrue(drawn().contains(": 160/1000000 mB|"));
        click(-13, 68);
        assertTrue(drawn().contains(": 0/64|"));
        double energy = reactor.getEnergy();
        assertTrue(energy > 0);
        // Unformed, the state waits in the cache
        g.breakBlock(FLOOR);
        assertFalse(reactor.isFormed());
        g.place(Game.stack("naquadah_reactor_casing"), FLOOR);
        assertEquals(energy, reactor.getEnergy());
    }

    @Test
    void aBrokenGridOrASecondControllerDoesNotForm() {
        // A required cell left empty, a plain-casing cell holding a port, a second controller
        for (var parts : List.of(Map.of(PORT, ""), Map.of(MIN.func_177982_a(0, 1, 1), "port"), Map.of(PORT, "controller"))) {
            // Each case starts a new Game, so no blocks from an earlier case remain.
            g = new Game();
            assertFalse(build(parts).isFormed());
            g.rightClick(C, EnumFacing.UP);
            // An unformed reactor opens no container.
            assertNull(g.player.field_71070_bA);
        }
    }

    @Test
    void onlyAFullHohlraumAtIgnitionTemperatureIgnites() {
        TileEntityExtraReactorController reactor = build();
        slot(100);
        // Seven charges, 3.5E8, do not ignite even a full hohlraum.
        laser(7);
        g.tick(1);
        assertFalse(reactor.isBurning());
        slot(99);
        // Two more charges still do not ignite a hohlraum holding 99. Swapping in a full one then
        // ignites with no new charge, so the earlier laser energy was kept.
        laser(2);
        g.tick(1);
        assertFalse(reactor.isBurning());
        slot(100);
        g.tick(1);
        assertTrue(reactor.isBurning());
    }

    @Test
    void fluorinatedFuelInTheTankKeepsTheHohlraumAndTheRichFuels() {
        TileEntityExtraReactorController reactor = build();
        var data = reactor.structure;
        data.fuelTank.setGas(new GasStack(FLUORINATED_NAQUADAH_URANIUM_FUEL, 100));
        Slot slot = slot(100);
        laser(8);
        g.tick(1);
        // The hohlraum's fuel cannot join the other gas, so it stays and nothing ignites
        assertFalse(reactor.isBurning() || slot.func_75211_c().func_190926_b());
        data.richNaquadahTank.setGas(new GasStack(RICH_NAQUADAH_FUEL, 10));
        data.richUraniumTank.setGas(new GasStack(RICH_URANIUM_FUEL, 10));
        // Setting the rate and the burning state directly, plus one more charge, makes it burn on
        // this tick.
        data.setInjectionRate(10);
        data.burning = true;
        laser(1);
        g.tick(1);
        // It burns the fluorinated fuel; the rich fuels wait for the tank to empty
        assertTrue(reactor.isBurning());
        // At rate 10, one tick burns 10 of the 100 fluorinated fuel, leaving 90, while the 10 + 10
        // rich fuels stay untouched.
        assertEquals(90, data.fuelTank.getStored());
        assertEquals(20, data.richNaquadahTank.getStored() + data.richUraniumTank.getStored());
    }

    @Test
    void logicAdapterFollowsModeSetOnScreenOrByConfigurator() {
        build();
        laser(9);
        BlockPos outside = ADAPTER.func_177982_a(1, 0, 0);
        // Before any mode is chosen, the block east of the adapter gets no redstone power.
        assertEquals(0, g.world.func_175687_A(outside));
        open(15, ADAPTER);
        click(20, 59); // the "ready" row; this screen is 20 wider
        assertEquals(15, g.world.func_175687_A(outside));
        g.player.func_70095_a(true);
        g.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(new ItemConfigurator()));
        // Capacity (energy not full), depleted (no fuel), disabled
        for (int level : new int[] {0, 15, 0}) {
            // Each configurator click moves the adapter to its next mode, and the outside power is
            // checked after each one.
            g.rightClick(ADAPTER, EnumFacing.EAST);
            assertEquals(level, g.world.func_175687_A(outside));
        }
    }

    @Test
    void onlyAnOutputPortGivesEnergyAndSteamToItsNeighbour() {
        TileEntityExtraReactorController reactor = build();
        reactor.structure.setEnergy(1000);
        reactor.structure.steamTank.setGas(new GasStack(POLONIUM_CONTAINING_STEAM, 500));
        BlockPos out = PORT.func_177972_a(EnumFacing.WEST);
        TileEntityExtraEnergyCube cube = (TileEntityExtraEnergyCube) g.place(Game.stack("absolute_energy_cube"), out);
        g.tick(1);
        // A port that is not in output mode passes no energy to the cube.
        assertEquals(0, cube.getEnergy());
        ((TileEntityExtraReactorPort) g.world.func_175625_s(PORT)).onSneakRightClick(g.player, EnumFacing.UP);
        g.tick(1);
        assertEquals(1000, cube.getEnergy());
        g.breakBlock(out);
        // Swapping the cube for a chemical tank shows that the output port also moves all 500
        // steam, leaving the steam tank with no gas.
        TileEntityExtraChemicalTank tank = (TileEntityExtraChemicalTank) g.place(Game.stack("absolute_chemical_tank"), out);
        g.tick(1);
        assertEquals(500, tank.gasTank.getStored());
        assertNull(reactor.structure.steamTank.getGas());
    }
}
