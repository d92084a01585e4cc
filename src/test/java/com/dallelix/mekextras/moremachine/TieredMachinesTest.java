/*
 * Tests the mod's tiered chemical machines built on the tier machine base. It covers placing,
 * opening, drawing, dropping and re-placing one machine; the process count, ticks and gas tank
 * tier of each block of each kind; the one-step tier upgrade; and how the screen widens with the
 * process count. screen opens a machine's screen through the Game helper and returns the screen
 * Minecraft is now showing. assertLayout checks that screen's progress bars, power bar, width and
 * inventory position, reading the width through xSize.
 */
package com.dallelix.mekextras.moremachine;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.client.gui.GuiExtraDissolutionChamber;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraDissolutionChamber;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.ExtraMachineTier;
import com.dallelix.mekextras.common.tile.moremachine.ExtraMoreMachineTiles;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraDissolutionChamber;
import com.dallelix.mekextras.common.util.ExtraUtils;

import java.lang.reflect.Field;
import java.util.List;

import mekanism.client.MekanismKeyHandler;
import mekanism.client.gui.GuiMekanism;
import mekanism.client.gui.element.GuiElement;
import mekanism.client.gui.element.GuiPowerBar;
import mekanism.client.gui.element.progress.GuiProgress;
import mekanism.common.tier.GasTankTier;

import mekceumoremachine.common.tile.machine.TileEntityTierMachine;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

public class TieredMachinesTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final Game g = new Game();

    /** Opens the screen as the client does and returns it drawn once. */
    GuiMekanism screen(BlockPos pos) {
        // Drawing through the helper also leaves this screen as Minecraft's current one, which is
        // then cast and returned.
        g.screen(pos);
        return (GuiMekanism) Minecraft.func_71410_x().field_71462_r;
    }

    @Test
    void placeOpenRenderBreakAndPlaceAgain() {
        TileEntityExtraDissolutionChamber tile = (TileEntityExtraDissolutionChamber) g.place(Game.stack("supreme_dissolution_chamber"), POS);
        assertEquals(ExtraMoreMachineTiles.DissolutionChamberSupreme.class, tile.getClass());
        // A supreme machine runs 13 processes at 150 ticks, which are 11 + 2 x 1 and 200 - 50 x 1
        // for ordinal 1.
        assertEquals(13, tile.processes);
        assertEquals(150, tile.ticksRequired);
        g.rightClick(POS, EnumFacing.UP);
        assertInstanceOf(ContainerExtraDissolutionChamber.class, g.player.field_71070_bA);
        assertTrue(g.screen(POS).contains("tile.mekanism_extras.supreme_dissolution_chamber.name"));
        assertInstanceOf(GuiExtraDissolutionChamber.class, Minecraft.func_71410_x().field_71462_r);

        List<ItemStack> drops = g.breakBlock(POS);
        assertEquals(1, drops.size());
        // The drop keeps 1 under the tier key, the supreme block's index in each block array, so
        // placing it again gives a supreme machine.
        assertEquals(1, drops.get(0).func_77978_p().func_74762_e(ExtraUtils.TIER_NBT_KEY));
        assertEquals(List.of("tooltip.TierChemicalDissolutionChamber"), g.tooltip(drops.get(0), MekanismKeyHandler.sneakKey, MekanismKeyHandler.handModeSwitchKey));
        IExtraTierMachine again = (IExtraTierMachine) g.place(drops.get(0), POS);
        assertEquals(AdvancedTier.SUPREME, again.getExtraTier());
    }

    @Test
    void everyBlockHoldsItsTiersNumbersAndUpgradesOneStep() {
        // Each array holds one block per ExtraMachineTier, indexed by that tier's ordinal.
        Block[][] kinds = {ExtraBlocks.CRYSTALLIZERS, ExtraBlocks.DISSOLUTION_CHAMBERS, ExtraBlocks.CHEMICAL_OXIDIZERS,
                ExtraBlocks.NUTRITIONAL_LIQUIFIERS, ExtraBlocks.ORGANIC_FARMS, ExtraBlocks.CHEMICAL_WASHERS,
                ExtraBlocks.CHEMICAL_INFUSERS, ExtraBlocks.ISOTOPIC_CENTRIFUGES};
        int x = 0;
        for (Block[] kind : kinds) {
            for (ExtraMachineTier tier : ExtraMachineTier.values()) {
                // Each machine gets its own spot, two blocks along from the previous one, so no
                // placement replaces another.
                BlockPos pos = new BlockPos(x += 2, 64, 0);
                TileEntityTierMachine tile = (TileEntityTierMachine) g.place(new ItemStack(Item.func_150898_a(kind[tier.ordinal()])), pos);
                assertEquals(tier.getAdvanceTier(), ((IExtraTierMachine) tile).getExtraTier());
                // The numbers follow the tier ordinal: ordinal 0 gives 11 processes and 200 ticks,
                // ordinal 3 gives 17 and 50, and each tier uses the ULTIMATE gas tank tier.
                assertEquals(11 + 2 * tier.ordinal(), tile.processes);
                assertEquals(200 - 50 * tier.ordinal(), tile.ticksRequired);
                assertEquals(GasTankTier.ULTIMATE, tile.gasTankTier);
            }
            // An absolute machine becomes the supreme one of the same kind, with the new numbers.
            BlockPos pos = new BlockPos(x - 6, 64, 0);
            // applyExtraTier changes the block in the world, so the block and the tile are read
            // again from the world afterwards.
            assertTrue(ExtraUtils.applyExtraTier(g.world, pos, AdvancedTier.SUPREME));
            assertSame(kind[1], g.world.func_180495_p(pos).func_177230_c());
            assertEquals(13, ((TileEntityTierMachine) g.world.func_175625_s(pos)).processes);
        }
    }

    @Test
    void screenLayoutFollowsTheProcessCount() {
        g.place(Game.stack("absolute_crystallizer"), POS);
        // An 11-process machine is 251 wide with its inventory at x 44. Seventeen processes add 6
        // x 19 = 114 to the width, making 365, and shift the inventory by half of that, 57, to
        // 101.
        assertLayout(screen(POS), 11, 251, 44);
        BlockPos other = POS.func_177982_a(3, 0, 0);
        g.place(Game.stack("infinite_isotopic_centrifuge"), other);
        assertLayout(screen(other), 17, 365, 101);
        g.rightClick(other, EnumFacing.UP);
        Container container = g.player.field_71070_bA;
        // The opened container has 36 slots: slot 9 sits at (101, 84), in line with the shifted
        // inventory, and slot 0 sits lower, at y 142.
        assertEquals(36, container.field_75151_b.size());
        assertEquals(101, container.func_75139_a(9).field_75223_e);
        assertEquals(84, container.func_75139_a(9).field_75221_f);
        assertEquals(142, container.func_75139_a(0).field_75221_f);
    }

    public static int xSize(GuiContainer gui) {
        try {
            // The width field is private in GuiContainer, so it is read by name through
            // reflection; any lookup or access failure becomes a test failure.
            Field f = GuiContainer.class.getDeclaredField("field_146999_f");
            f.setAccessible(true);
            return f.getInt(gui);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void assertLayout(GuiMekanism gui, int processes, int width, int inventoryX) {
        // Progress bars start at x 27 and step 19 per process, so the last one sits at 27 + 19 x
        // (processes - 1): 217 for 11 processes, 331 for 17.
        List<GuiElement> bars = gui.guiElements.stream().filter(e -> e instanceof GuiProgress).toList();
        assertEquals(processes, bars.size());
        assertEquals(27, bars.get(0).x);
        assertEquals(27 + 19 * (processes - 1), bars.get(processes - 1).x);
        GuiElement power = gui.guiElements.stream().filter(e -> e instanceof GuiPowerBar).findFirst().orElseThrow();
        // The power bar sits 12 in from the right edge of the screen width.
        assertEquals(width - 12, power.x);
        assertEquals(width, xSize(gui));
        assertEquals(inventoryX, gui.field_147002_h.func_75139_a(0).field_75223_e);
    }
}
