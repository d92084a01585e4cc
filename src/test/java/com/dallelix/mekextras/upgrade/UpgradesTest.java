/*
 * Checks the creative and ionic membrane upgrades on the advanced electric pump, and the fuel
 * handling of the naquadah hohlraum. Upgrades are installed by using the item on the pump while
 * the player sneaks, and the tests follow them through breaking and placing the pump again. The
 * hohlraum is driven through its gas capability and checked with its tooltip, durability and
 * readiness methods. Full means 100 units of fluorinated naquadah uranium fuel, and any other gas
 * reads as no gas at all.
 */
package com.dallelix.mekextras.upgrade;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.MekanismExtras;
import com.dallelix.mekextras.common.item.ItemNaquadahHohlraum;
import com.dallelix.mekextras.common.registries.ExtraFluids;
import com.dallelix.mekextras.common.registries.ExtraUpgrades;
import com.dallelix.mekextras.common.tile.machine.TileEntityAdvancedElectricPump;

import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.gas.GasStack;
import mekanism.api.gas.IExtendedGasTank;
import mekanism.client.MekanismKeyHandler;
import mekanism.common.Upgrade;
import mekanism.common.capabilities.Capabilities;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class UpgradesTest {
    final Game g = new Game();
    final BlockPos pos = new BlockPos(0, 64, 0);
    final ItemNaquadahHohlraum hohlraum = (ItemNaquadahHohlraum) Game.item("naquadah_hohlraum");

    /** Sneak-clicks the pump with one upgrade item and tells how many are left in the hand. */
    int install(String item) {
        // Sneaking is not set here; each test turns it on before installing.
        g.use(Game.stack(item), pos);
        return g.player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E();
    }

    @Test
    void upgradesGoIntoThePumpTravelWithItsDropAndAFullHohlraumIsReady() {
        // The creative upgrade resolves by its namespaced name to the same object.
        assertSame(ExtraUpgrades.CREATIVE, Upgrade.byName("mekanism_extras:creative"));
        g.place(Game.stack("advanced_electric_pump"), pos);
        g.player.func_70095_a(true);
        assertEquals(0, install("creative_upgrade"));
        assertEquals(0, install("ionic_membrane_upgrade"));
        TileEntityAdvancedElectricPump pump = (TileEntityAdvancedElectricPump) g.world.func_175625_s(pos);
        assertTrue(ExtraUpgrades.isCreativeInstalled(pump) && ExtraUpgrades.isIonicMembraneInstalled(pump));

        // The first drop of the broken pump carries its upgrades.
        ItemStack drop = g.breakBlock(pos).get(0);
        // With the sneak key held, the tooltip lists each upgrade as its colour, a dash and its
        // name.
        List<String> lines = g.tooltip(drop, MekanismKeyHandler.sneakKey);
        assertTrue(lines.contains(ExtraUpgrades.CREATIVE.getColor() + "- " + ExtraUpgrades.CREATIVE.getName()), lines::toString);
        assertTrue(lines.contains(ExtraUpgrades.IONIC_MEMBRANE.getColor() + "- " + ExtraUpgrades.IONIC_MEMBRANE.getName()), lines::toString);
        g.player.func_70095_a(false);
        TileEntityAdvancedElectricPump placed = (TileEntityAdvancedElectricPump) g.place(drop, pos);
        assertTrue(ExtraUpgrades.isCreativeInstalled(placed) && ExtraUpgrades.isIonicMembraneInstalled(placed));

        // The creative tab lists an empty hohlraum first and a full one second.
        NonNullList<ItemStack> tab = NonNullList.func_191196_a();
        hohlraum.func_150895_a(MekanismExtras.tabExtra, tab);
        assertNull(hohlraum.getContainedGas(tab.get(0)));
        ItemStack full = tab.get(1);
        assertTrue(hohlraum.isReadyForReaction(full));
        // The tooltip shows 100 of 100 for a full one, and its durability bar reads 0.
        assertTrue(g.tooltip(full).get(0).endsWith(": 100/100"));
        assertEquals(0, hohlraum.getDurabilityForDisplay(full));
    }

    @Test
    void eachUpgradeGoesInOnceAndStacksToOne() {
        g.place(Game.stack("advanced_electric_pump"), pos);
        g.player.func_70095_a(true);
        assertEquals(0, install("creative_upgrade"));
        // A second creative upgrade is refused and stays in the hand, leaving one installed.
        assertEquals(1, install("creative_upgrade"));
        TileEntityAdvancedElectricPump pump = (TileEntityAdvancedElectricPump) g.world.func_175625_s(pos);
        assertEquals(1, pump.getUpgrades().get(ExtraUpgrades.CREATIVE));
        assertEquals(1, Game.stack("creative_upgrade").func_77976_d());
        assertEquals(1, Game.stack("ionic_membrane_upgrade").func_77976_d());
        // A null tile counts as having no creative upgrade.
        assertFalse(ExtraUpgrades.isCreativeInstalled(null));
    }

    @Test
    void hohlraumTakesFuelOneAtATimeUpToFullGivesNoneOutAndRefusesOtherGas() {
        ItemStack stack = new ItemStack(hohlraum);
        // insert returns the part that did not go in, so the amounts checked below are what was
        // refused.
        IExtendedGasTank tank = stack.getCapability(Capabilities.GAS_HANDLER_CAPABILITY, null);
        GasStack fuel = new GasStack(ExtraFluids.FLUORINATED_NAQUADAH_URANIUM_FUEL, 40);
        GasStack rich = new GasStack(ExtraFluids.RICH_NAQUADAH_FUEL, 40);
        // Rich naquadah fuel is refused whole: all 40 come back and the hohlraum stays empty.
        assertEquals(40, tank.insert(rich, Action.EXECUTE, AutomationType.EXTERNAL).amount);
        assertNull(hohlraum.getContainedGas(stack));
        // Only one unit of fuel goes in per insert, so 39 of the 40 come back.
        assertEquals(39, tank.insert(fuel, Action.EXECUTE, AutomationType.EXTERNAL).amount);
        // 98 more single-unit inserts bring the total from 1 to 99, one short of full.
        for (int i = 1; i < 99; i++) {
            tank.insert(fuel, Action.EXECUTE, AutomationType.EXTERNAL);
        }
        assertEquals(99, hohlraum.getContainedGas(stack).amount);
        assertFalse(hohlraum.isReadyForReaction(stack));
        assertTrue(g.tooltip(stack).get(1).contains("tooltip.insufficientFuel"));
        // The 100th unit fills it; the next insert takes nothing and returns all 40.
        tank.insert(fuel, Action.EXECUTE, AutomationType.EXTERNAL);
        assertEquals(40, tank.insert(fuel, Action.EXECUTE, AutomationType.EXTERNAL).amount);
        assertTrue(hohlraum.isReadyForReaction(stack));
        // Nothing can be taken out from outside, so extract gives null and the 100 units stay.
        assertNull(tank.extract(5, Action.EXECUTE, AutomationType.EXTERNAL));
        assertEquals(100, hohlraum.getContainedGas(stack).amount);
        hohlraum.setStoredGas(stack, fuel.withAmount(25));
        // Durability for display falls as fuel rises: 25 of 100 gives 0.75, and full gave 0 above.
        assertEquals(0.75, hohlraum.getDurabilityForDisplay(stack), 1e-9);
    }

    @Test
    void aHohlraumHoldingAnotherGasReadsAsEmpty() {
        ItemStack stack = new ItemStack(hohlraum);
        // A full amount of another gas, stored directly, still reads as empty: no contained gas,
        // no bar, durability 1 and the no-gas tooltip.
        hohlraum.setStoredGas(stack, new GasStack(ExtraFluids.RICH_NAQUADAH_FUEL, 100));
        assertNull(hohlraum.getContainedGas(stack));
        assertFalse(hohlraum.isReadyForReaction(stack));
        assertFalse(hohlraum.showDurabilityBar(stack));
        assertEquals(1, hohlraum.getDurabilityForDisplay(stack));
        assertTrue(g.tooltip(stack).get(0).startsWith("tooltip.noGas"));
    }
}
