/*
 * Tests the advanced electric pump by writing three joined water sources under and beside it,
 * setting its stored energy, ticking the world, and then checking its tank, the blocks, the energy
 * left and the drawn screen. pumpOverWater builds this setup for each test, and water tells
 * whether a position still holds water. The cases cover normal pumping, no energy, the creative
 * upgrade, no fluid or no tank room, and handing fluid to a tank above.
 */
package com.dallelix.mekextras.machine;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.common.registries.ExtraUpgrades;
import com.dallelix.mekextras.common.tile.TileEntityExtraFluidTank;
import com.dallelix.mekextras.common.tile.machine.TileEntityAdvancedElectricPump;

import mekanism.common.capabilities.Capabilities;
import mekanism.common.util.MekanismUtils;

import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

class AdvancedElectricPumpTest {
    /**
     * Each test gets a fresh Game, because JUnit makes a new instance of the class for every test
     * method, so world state never leaks between tests.
     */
    final Game game = new Game();
    final BlockPos pos = new BlockPos(0, 5, 0);
    // Below the pump, and two more joined to it.
    final BlockPos[] sources = {pos.func_177977_b(), new BlockPos(1, 4, 0), new BlockPos(1, 3, 0)};

    /**
     * The water is written before the pump is placed, so the pump finds its sources from its first
     * tick on.
     */
    TileEntityAdvancedElectricPump pumpOverWater(double energy) {
        for (BlockPos source : sources) {
            game.world.func_180501_a(source, Blocks.field_150355_j.func_176223_P(), 3);
        }
        TileEntityAdvancedElectricPump pump = (TileEntityAdvancedElectricPump) game.place(Game.stack("advanced_electric_pump"), pos);
        // Energy comes in as a cable gives it.
        pump.getCapability(Capabilities.ENERGY_STORAGE_CAPABILITY, EnumFacing.NORTH).setEnergy(energy);
        return pump;
    }

    boolean water(BlockPos at) {
        return game.world.func_180495_p(at).func_177230_c() == Blocks.field_150355_j;
    }

    @Test
    void poweredPumpTakesTheSourcesBelowAndShowsEnergyAndFluid() {
        TileEntityAdvancedElectricPump pump = pumpOverWater(10_000);
        // Thirty ticks are enough to take all three sources, and each source gives 1000 mB, so the
        // tank ends at 3 x 1000 = 3000 mB.
        game.tick(30);
        assertEquals(3000, pump.fluidTank.getFluidAmount());
        assertSame(FluidRegistry.WATER, pump.fluidTank.getFluid().getFluid());
        for (BlockPos source : sources) {
            assertFalse(water(source));
        }
        // Pumping has spent some energy, but the test does not pin down how much.
        assertTrue(pump.getEnergy() < 10_000);
        String drawn = String.join("\n", game.screen(pos));
        // The screen has to show Mekanism's formatted text for the energy that is left, as well as
        // the 3000 mB amount; the drawn text becomes the failure message.
        assertTrue(drawn.contains(MekanismUtils.getEnergyDisplay(pump.getEnergy())) && drawn.contains(": 3000 mB"), drawn);
    }

    @Test
    void withoutEnergyNothingIsPumped() {
        TileEntityAdvancedElectricPump pump = pumpOverWater(0);
        game.tick(30);
        assertEquals(0, pump.fluidTank.getFluidAmount());
        // With zero energy, even the source right below the pump stays in place.
        assertTrue(water(sources[0]));
    }

    @Test
    void withTheCreativeUpgradeItPumpsWithoutEnergyAndSpendsNone() {
        // The loop runs once with no energy and once with 2500, to show that the creative upgrade
        // neither needs energy nor uses any.
        for (double energy : new double[] {0, 2_500}) {
            TileEntityAdvancedElectricPump pump = pumpOverWater(energy);
            game.player.func_70095_a(true);
            game.use(Game.stack("creative_upgrade"), pos);
            game.player.func_70095_a(false);
            assertTrue(ExtraUpgrades.isCreativeInstalled(pump));
            game.tick(30);
            assertEquals(3000, pump.fluidTank.getFluidAmount());
            assertFalse(water(sources[0]) || water(sources[1]) || water(sources[2]));
            // The stored energy stays exactly at its starting value, 0 or 2500.
            assertEquals(energy, pump.getEnergy());
            // Breaking the pump lets the next pass place a new one at the same spot, over freshly
            // written water.
            game.breakBlock(pos);
        }
    }

    @Test
    void withoutFluidBelowOrRoomInTheTankNothingIsPumped() {
        TileEntityAdvancedElectricPump pump = pumpOverWater(10_000);
        // With the source below removed, the joined source at sources[1] is not taken, the tank
        // stays empty and no energy is spent.
        game.world.func_175698_g(sources[0]);
        game.tick(30);
        assertEquals(0, pump.fluidTank.getFluidAmount());
        assertTrue(water(sources[1]));
        assertEquals(10_000, pump.getEnergy());

        game.world.func_180501_a(sources[0], Blocks.field_150355_j.func_176223_P(), 3);
        // This leaves 500 mB of room, which is less than the 1000 mB one source yields, so the
        // restored source is not taken and no energy is spent.
        pump.fluidTank.setFluid(new FluidStack(FluidRegistry.WATER, pump.fluidTank.getCapacity() - 500));
        game.tick(30);
        assertTrue(water(sources[0]));
        assertEquals(10_000, pump.getEnergy());
    }

    @Test
    void theFluidGoesToANeighbourThatTakesIt() {
        TileEntityAdvancedElectricPump pump = pumpOverWater(10_000);
        // An absolute fluid tank set on top of the pump receives what is pumped.
        TileEntityExtraFluidTank tank = (TileEntityExtraFluidTank) game.place(Game.stack("absolute_fluid_tank"), pos.func_177984_a());
        game.tick(10);
        // After ten ticks, one source's 1000 mB has moved into the neighbour and the pump's own
        // tank is empty.
        assertEquals(0, pump.fluidTank.getFluidAmount());
        assertEquals(1000, tank.fluidTank.getFluidAmount());
    }
}
