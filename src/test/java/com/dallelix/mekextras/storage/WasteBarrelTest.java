/*
 * Checks the tiered radioactive waste barrel. Waste goes in through the gas capability on the UP
 * face. The tests check that a broken barrel keeps its waste on the item under the `gasStored` key
 * and shows it in the tooltip. They also check that each tier fills to its storage and refuses
 * other gas, and that an item holding its waste directly in its own tag still restores it.
 */
package com.dallelix.mekextras.storage;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.registries.ExtraFluids;
import com.dallelix.mekextras.common.tier.RWBTier;
import com.dallelix.mekextras.common.tile.TileEntityLargeCapRadioactiveWasteBarrel;

import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.gas.GasStack;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.common.MekanismFluids;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.util.ItemDataUtils;
import mekanism.common.util.LangUtils;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * Each test uses a fresh `Game` and the shared position `pos`.
 */
class WasteBarrelTest {
    final Game game = new Game();
    final BlockPos pos = new BlockPos(0, 5, 0);

    static IExtendedGasTank handler(TileEntity tile) {
        return tile.getCapability(Capabilities.GAS_HANDLER_CAPABILITY, EnumFacing.UP);
    }

    /**
     * All barrel contents use nuclear waste, the one gas the barrels here accept.
     */
    static GasStack waste(int amount) {
        return new GasStack(MekanismFluids.NuclearWaste, amount);
    }

    @Test
    void barrelKeepsItsWasteOnTheItemUnderTheLegacyKey() {
        // A null remainder means all 1000 was accepted.
        assertNull(handler(game.place(Game.stack("absolute_radioactive_waste_barrel"), pos)).insert(waste(1000), Action.EXECUTE, AutomationType.EXTERNAL));
        ItemStack drop = game.breakBlock(pos).get(0);
        // The drop stores the waste where `ItemDataUtils.getLegacyGas` reads it under `gasStored`.
        assertEquals(1000, ItemDataUtils.getLegacyGas(drop, "gasStored").amount);
        List<String> lines = game.tooltip(drop);
        String name = MekanismFluids.NuclearWaste.getLocalizedName();
        assertTrue(lines.stream().anyMatch(line -> line.contains(name + ": ") && line.endsWith("1000")), lines::toString);
        // Another tooltip line ends with 4096000, the figure the test expects for the absolute
        // barrel.
        assertTrue(lines.stream().anyMatch(line -> line.endsWith("4096000")), lines::toString);
        TileEntityLargeCapRadioactiveWasteBarrel barrel = (TileEntityLargeCapRadioactiveWasteBarrel) game.place(drop, pos);
        assertEquals(1000, barrel.gasTank.getStored());
        // The placed drop keeps both its waste and its absolute tier.
        assertEquals(AdvancedTier.ABSOLUTE, barrel.getExtraTier());
    }

    @Test
    void eachTierTakesWasteUpToItsStorageAndRefusesOtherGas() {
        for (RWBTier tier : RWBTier.values()) {
            // Each tier is placed at its own x, taken from its ordinal, in row z = 3.
            TileEntity tile = game.place(Game.stack(tier.getAdvanceTier().getLowerName() + "_radioactive_waste_barrel"), new BlockPos(tier.ordinal(), 5, 3));
            handler(tile).insert(waste(Integer.MAX_VALUE), Action.EXECUTE, AutomationType.EXTERNAL);
            // Offering `Integer.MAX_VALUE` leaves exactly the tier's storage in the barrel.
            assertEquals(tier.getStorage(), handler(tile).getStored());
        }
        // The barrel at x = 3 is the tier with ordinal 3, whose drop is expected to show the
        // infinite text in its tooltip.
        ItemStack infinite = game.breakBlock(new BlockPos(3, 5, 3)).get(0);
        assertTrue(game.tooltip(infinite).stream().anyMatch(line -> line.endsWith(LangUtils.localize("gui.infinite"))));

        IExtendedGasTank barrel = handler(game.place(Game.stack("cosmic_radioactive_waste_barrel"), pos));
        GasStack fuel = new GasStack(ExtraFluids.RICH_URANIUM_FUEL, 10);
        // Another gas comes back as the same object, untouched.
        assertSame(fuel, barrel.insert(fuel, Action.EXECUTE, AutomationType.EXTERNAL));
        // The barrel stays empty after the refused insert.
        assertNull(barrel.getGas());
    }

    @Test
    void wasteInAnOldItemsOwnTagIsRestored() {
        ItemStack old = Game.stack("supreme_radioactive_waste_barrel");
        // The waste is written straight into a new tag on the item, under `gasStored`, without
        // going through the item data helpers.
        old.func_77982_d(new NBTTagCompound());
        old.func_77978_p().func_74782_a("gasStored", waste(42).write(new NBTTagCompound()));
        // Placing such an item must still restore the 42 waste.
        assertEquals(42, ((TileEntityLargeCapRadioactiveWasteBarrel) game.place(old, pos)).gasTank.getStored());
    }
}
