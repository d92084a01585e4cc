/*
 * Checks that each storage block's comparator signal follows how full it is. `check` places one
 * block, reads the signal empty, after half its storage is added, and again after the second half.
 * It expects 0, then a value strictly between 0 and 15, then 15. Then it breaks the block, so all
 * five blocks can use the same position one after another. Each block brings its own way of adding
 * half, as a lambda typed to its tile class.
 */
package com.dallelix.mekextras.storage;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.common.registries.ExtraFluids;
import com.dallelix.mekextras.common.tile.TileEntityExtraBin;
import com.dallelix.mekextras.common.tile.TileEntityExtraChemicalTank;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;
import com.dallelix.mekextras.common.tile.TileEntityExtraFluidTank;
import com.dallelix.mekextras.common.tile.TileEntityLargeCapRadioactiveWasteBarrel;

import java.util.function.Consumer;

import mekanism.api.gas.GasStack;
import mekanism.common.MekanismFluids;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

/**
 * One `Game` and one position are shared by every `check` call, which works because `check` breaks
 * its block at the end.
 */
class ComparatorTest {
    final Game game = new Game();
    final BlockPos pos = new BlockPos(0, 5, 0);

    /**
     * Reads the comparator value that the block at `pos` gives for its current state.
     */
    int signal() {
        IBlockState state = game.world.func_180495_p(pos);
        return state.func_177230_c().func_180641_l(state, game.world, pos);
    }

    /** Places the block, then reads its comparator empty, after one half is added and after the second. */
    @SuppressWarnings("unchecked")
    <T extends TileEntity> void check(String block, Consumer<T> addHalf) {
        // The cast is unchecked; the caller picks `T` to match the block named, as each call below
        // does through an explicit type argument.
        T tile = (T) game.place(Game.stack(block), pos);
        assertEquals(0, signal(), block);
        addHalf.accept(tile);
        // A half-full block must give neither 0 nor 15, so the signal is seen to scale with the
        // fill and not just to switch.
        assertTrue(signal() >= 1 && signal() <= 14, block + " half full gives " + signal());
        addHalf.accept(tile);
        // Two halves add up to the full storage, so the signal must reach the top value of 15.
        assertEquals(15, signal(), block);
        game.breakBlock(pos);
    }

    @Test
    void storageBlocksGiveASignalThatFollowsTheirFill() {
        // Each half adds `getMaxStoredCount() / 2` items, so two calls together reach the bin's
        // maximum when that maximum is even.
        this.<TileEntityExtraBin>check("absolute_bin", bin -> bin.add(new ItemStack(Items.field_151137_ax, bin.getMaxStoredCount() / 2), false));
        // Adds half the maximum on top of what the cube already holds, so the second call lands on
        // full.
        this.<TileEntityExtraEnergyCube>check("absolute_energy_cube", cube -> cube.setEnergy(cube.getEnergy() + cube.getMaxEnergy() / 2));
        this.<TileEntityExtraFluidTank>check("absolute_fluid_tank",
                tank -> tank.fluidTank.fill(new FluidStack(FluidRegistry.WATER, tank.fluidTank.getCapacity() / 2), true));
        // Each call sets the gas to the current amount plus half the capacity, which is 0 + half
        // on the first call and full on the second.
        this.<TileEntityExtraChemicalTank>check("absolute_chemical_tank", tank -> tank.gasTank.setGas(
                new GasStack(ExtraFluids.RICH_URANIUM_FUEL, tank.gasTank.getStored() + tank.gasTank.getCapacity() / 2)));
        // The barrel is filled the same way, but with nuclear waste.
        this.<TileEntityLargeCapRadioactiveWasteBarrel>check("absolute_radioactive_waste_barrel", barrel -> barrel.gasTank.setGas(
                new GasStack(MekanismFluids.NuclearWaste, barrel.gasTank.getStored() + barrel.gasTank.getCapacity() / 2)));
    }
}
