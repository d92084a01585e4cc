/*
 * Checks a tiered chemical tank as a block and as an item, all through a shared test world that
 * places, ticks, breaks and draws blocks. Gas goes in through the tank's gas capability from
 * above. The tests then check that the gas stays on the dropped item and shows in its tooltip and
 * on the screen. They also check that the tank pushes gas only out of its front, and that storage,
 * internal rate and saved data follow the tier. Each test builds its own world through a fresh
 * `Game`, so no state is shared between tests.
 */
package com.dallelix.mekextras.storage;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraFluids;
import com.dallelix.mekextras.common.tier.CTTier;
import com.dallelix.mekextras.common.tile.TileEntityExtraChemicalTank;

import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.gas.GasStack;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.common.MekanismFluids;
import mekanism.common.capabilities.Capabilities;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * Each test gets a new `Game` and places its main block at `pos`, so no test needs to clear up
 * after another.
 */
class ChemicalTankTest {
    final Game game = new Game();
    final BlockPos pos = new BlockPos(0, 5, 0);

    /**
     * Always asks for the capability on the UP face, which the tests treat as an open side for
     * both insert and extract.
     */
    static IExtendedGasTank handler(TileEntity tile) {
        return tile.getCapability(Capabilities.GAS_HANDLER_CAPABILITY, EnumFacing.UP);
    }

    /**
     * All amounts in these tests use one gas, so tank contents can be compared by amount alone.
     */
    static GasStack gas(int amount) {
        return new GasStack(ExtraFluids.RICH_URANIUM_FUEL, amount);
    }

    @Test
    void tankKeepsItsGasThroughBreakPlaceAndShowsIt() {
        // A null remainder from `insert` means the whole 5000 was accepted.
        assertNull(handler(game.place(Game.stack("supreme_chemical_tank"), pos)).insert(gas(5000), Action.EXECUTE, AutomationType.EXTERNAL));
        List<ItemStack> drops = game.breakBlock(pos);
        assertEquals(1, drops.size());
        ItemStack drop = drops.get(0);
        List<String> tooltip = game.tooltip(drop);
        String name = gas(1).getGas().getLocalizedName();
        // The supplier builds the failure message only when the check fails, so a failure prints
        // the whole tooltip.
        assertTrue(tooltip.stream().anyMatch(line -> line.contains(name + ": ") && line.endsWith("5000")), tooltip::toString);
        // Another tooltip line must end with 32768000, the figure this test expects for the
        // supreme tank.
        assertTrue(tooltip.stream().anyMatch(line -> line.endsWith("32768000")), tooltip::toString);

        // Placing the dropped item must give back a tile of the same tier that holds the same
        // 5000.
        TileEntityExtraChemicalTank tank = (TileEntityExtraChemicalTank) game.place(drop, pos);
        assertEquals(AdvancedTier.SUPREME, tank.getExtraTier());
        assertEquals(5000, tank.gasTank.getStored());
        // The drawn screen lines of the placed tank must include the gas name and amount in the
        // same `name: amount` form.
        List<String> drawn = game.screen(pos);
        assertTrue(drawn.contains(name + ": 5000"), drawn::toString);
    }

    @Test
    void tankGivesItsGasOutOfItsFrontAtItsRate() {
        TileEntityExtraChemicalTank tank = (TileEntityExtraChemicalTank) game.place(Game.stack("supreme_chemical_tank"), pos);
        // Setting the facing to NORTH makes north the output side, so the barrel placed south
        // below sits behind the tank.
        tank.setFacing(EnumFacing.NORTH);
        tank.gasTank.setGas(new GasStack(MekanismFluids.NuclearWaste, 1_000_000));
        // `func_177972_a` gives the neighbouring position on the given side; this barrel is at the
        // back.
        TileEntity back = game.place(Game.stack("supreme_radioactive_waste_barrel"), pos.func_177972_a(EnumFacing.SOUTH));
        game.tick(1);
        // With only the back barrel next to it, a tick must move nothing, because output goes only
        // through the front.
        assertEquals(1_000_000, tank.gasTank.getStored());
        TileEntity front = game.place(Game.stack("supreme_radioactive_waste_barrel"), pos.func_177972_a(EnumFacing.NORTH));
        game.tick(1);
        int moved = handler(front).getStored();
        // One tick may move some gas but no more than 131_072, the per-tick bound this test
        // expects.
        assertTrue(moved > 0 && moved <= 131_072, () -> "moved " + moved);
        assertEquals(0, handler(back).getStored());
        // Gas is only moved, never made or lost: tank plus front barrel still add up to 1_000_000.
        assertEquals(1_000_000, tank.gasTank.getStored() + moved);
        // Twenty more ticks at up to 131_072 each can move up to 2_621_440, more than the
        // 1_000_000 in the tank, so the tank must end empty.
        game.tick(20);
        assertEquals(1_000_000, handler(front).getStored());
        assertEquals(0, tank.gasTank.getStored());
    }

    @Test
    void eachTierHoldsItsStorage() {
        for (CTTier tier : CTTier.values()) {
            // Each tier is placed at its own x, taken from its ordinal, so the tanks never share a
            // position.
            TileEntity tile = game.place(Game.stack(tier.getAdvanceTier().getLowerName() + "_chemical_tank"), new BlockPos(tier.ordinal(), 5, 3));
            GasStack left = handler(tile).insert(gas(Integer.MAX_VALUE), Action.EXECUTE, AutomationType.EXTERNAL);
            assertEquals(tier.getStorage(), handler(tile).getStored());
            // Offering `Integer.MAX_VALUE` fills the tank to its tier storage, and `insert`
            // returns the rest, which is `MAX_VALUE - storage`.
            assertEquals(Integer.MAX_VALUE - tier.getStorage(), left.amount);
        }
    }

    @Test
    void anotherGasIsRefusedUntilTheTankIsEmpty() {
        IExtendedGasTank tank = handler(game.place(Game.stack("absolute_chemical_tank"), pos));
        tank.insert(gas(100), Action.EXECUTE, AutomationType.EXTERNAL);
        GasStack other = new GasStack(ExtraFluids.RICH_NAQUADAH_FUEL, 50);
        // `assertSame` shows that a refused stack comes back as the very same object, not as a
        // copy.
        assertSame(other, tank.insert(other, Action.EXECUTE, AutomationType.EXTERNAL));
        // Asking for 1000 returns only the 100 held, which empties the tank.
        assertEquals(100, tank.extract(1000, Action.EXECUTE, AutomationType.EXTERNAL).amount);
        // Once the tank is empty the other gas is taken whole, and it becomes the tank's gas type.
        assertNull(tank.insert(other, Action.EXECUTE, AutomationType.EXTERNAL));
        assertSame(ExtraFluids.RICH_NAQUADAH_FUEL, tank.getGas().getGas());
    }

    @Test
    void internalTransfersUseTheTankRate() {
        IExtendedGasTank tank = handler(game.place(Game.stack("absolute_chemical_tank"), pos));
        // An internal insert is expected to be capped at 4_096_000 / 250 = 16_384 per call, so of
        // 17_384 offered exactly 1000 come back.
        assertEquals(1000, tank.insert(gas(4_096_000 / 250 + 1000), Action.EXECUTE, AutomationType.INTERNAL).amount);
    }

    @Test
    void aSavedTankLoadsWithItsTierCapacityAndGas() {
        TileEntityExtraChemicalTank tank = (TileEntityExtraChemicalTank) game.place(Game.stack("cosmic_chemical_tank"), pos);
        tank.gasTank.setGas(gas(300));
        // Writes the tile to a new compound and builds a fresh tile from that compound in the same
        // world, as a reload would.
        TileEntityExtraChemicalTank loaded = (TileEntityExtraChemicalTank) TileEntity.func_190200_a(game.world, tank.func_189515_b(new NBTTagCompound()));
        assertEquals(AdvancedTier.COSMIC, loaded.getExtraTier());
        assertEquals(300, loaded.gasTank.getStored());
        // The loaded tank's capacity must come from the saved tier, not from a default.
        assertEquals(CTTier.COSMIC.getStorage(), loaded.gasTank.getCapacity());
    }
}
