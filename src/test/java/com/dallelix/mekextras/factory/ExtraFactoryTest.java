/*
 * Places, opens, breaks and reloads the mod's tiered factories through the Game helper. One case
 * follows a supreme crushing factory through its container, screen, dropped item and placing
 * again. Another walks every recipe type and factory tier, checking tier, recipe type and process
 * count, then upgrades with applyExtraTier. The last saves a cosmic sawing factory and loads it
 * under its own id and under the base class's id.
 */
package com.dallelix.mekextras.factory;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.client.gui.GuiExtraFactory;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraFactory;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.ExtraFactoryTier;
import com.dallelix.mekextras.common.tile.factory.ExtraFactoryTiles;
import com.dallelix.mekextras.common.tile.factory.TileEntityExtraFactory;
import com.dallelix.mekextras.common.util.ExtraUtils;
import com.dallelix.mekextras.moremachine.TieredMachinesTest;

import java.util.List;

import mekanism.client.MekanismKeyHandler;
import mekanism.client.gui.element.progress.GuiProgress;
import mekanism.common.base.IFactory.RecipeType;
import mekanism.common.block.states.BlockStateMachine.MachineType;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ExtraFactoryTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final Game g = new Game();

    @Test
    void placeOpenBreakAndPlaceAgain() {
        TileEntityExtraFactory tile = (TileEntityExtraFactory) g.place(Game.stack("supreme_crushing_factory"), POS);
        assertEquals(ExtraFactoryTiles.Supreme.class, tile.getClass());
        assertEquals(RecipeType.CRUSHING, tile.getRecipeType());
        assertEquals(MachineType.ADVANCED_FACTORY, tile.machineType);
        // The process count grows by two per tier, 11 + 2 × ordinal, which gives 13 for the
        // supreme tier.
        assertEquals(13, tile.processes);
        g.rightClick(POS, EnumFacing.UP);
        assertInstanceOf(ContainerExtraFactory.class, g.player.field_71070_bA);
        // The first container slot sits at x 63.
        assertEquals(63, g.player.field_71070_bA.func_75139_a(0).field_75223_e);
        g.screen(POS);
        GuiExtraFactory gui = (GuiExtraFactory) Minecraft.func_71410_x().field_71462_r;
        // The widened screen is 289 wide and has one progress bar per process, 13 here.
        assertEquals(289, TieredMachinesTest.xSize(gui));
        assertEquals(13, gui.guiElements.stream().filter(e -> e instanceof GuiProgress).count());

        List<ItemStack> drops = g.breakBlock(POS);
        // The drop carries the tier as 1 under ExtraUtils.TIER_NBT_KEY, which placing reads back
        // as SUPREME with the same recipe type.
        assertEquals(1, drops.get(0).func_77978_p().func_74762_e(ExtraUtils.TIER_NBT_KEY));
        // With both keys held, the tooltip holds only the recipe's line.
        assertEquals(List.of("tooltip.Crusher"), g.tooltip(drops.get(0), MekanismKeyHandler.sneakKey, MekanismKeyHandler.handModeSwitchKey));
        TileEntityExtraFactory again = (TileEntityExtraFactory) g.place(drops.get(0), POS);
        assertEquals(AdvancedTier.SUPREME, again.getExtraTier());
        assertEquals(RecipeType.CRUSHING, again.getRecipeType());
    }

    @Test
    void tierAndRecipeTypeReachEveryFactoryAndItsUpgrade() {
        int x = 0;
        for (RecipeType type : RecipeType.values()) {
            for (ExtraFactoryTier tier : ExtraFactoryTier.values()) {
                // Factories sit two apart along x, and x moves before each placement.
                BlockPos pos = new BlockPos(x += 2, 64, 0);
                Item item = Item.func_150898_a(ExtraBlocks.getFactoryBlock(type, tier));
                TileEntityExtraFactory tile = (TileEntityExtraFactory) g.place(new ItemStack(item), pos);
                assertEquals(type, tile.getRecipeType());
                assertEquals(tier.getAdvanceTier(), tile.getExtraTier());
                // Each tier adds two processes: ordinal 0 gives 11 and ordinal 3 gives 17.
                assertEquals(11 + 2 * tier.ordinal(), tile.processes);
            }
            // The cosmic factory goes up to the infinite one of the same recipe type.
            BlockPos cosmic = new BlockPos(x - 2, 64, 0);
            assertTrue(ExtraUtils.applyExtraTier(g.world, cosmic, AdvancedTier.INFINITE));
            TileEntityExtraFactory upgraded = (TileEntityExtraFactory) g.world.func_175625_s(cosmic);
            assertEquals(type, upgraded.getRecipeType());
            assertEquals(17, upgraded.processes);
            assertSame(ExtraBlocks.getFactoryBlock(type, ExtraFactoryTier.INFINITE), g.world.func_180495_p(cosmic).func_177230_c());
        }
    }

    @Test
    void savedFactoryLoadsItsTierAndRecipeType() {
        TileEntityExtraFactory tile = (TileEntityExtraFactory) g.place(Game.stack("cosmic_sawing_factory"), POS);
        // The saved compound keeps the cosmic subclass's id, so loading it rebuilds
        // ExtraFactoryTiles.Cosmic.
        NBTTagCompound saved = tile.func_189515_b(new NBTTagCompound());
        TileEntityExtraFactory loaded = (TileEntityExtraFactory) TileEntity.func_190200_a(g.world, saved);
        assertEquals(ExtraFactoryTiles.Cosmic.class, loaded.getClass());
        assertEquals(RecipeType.SAWING, loaded.getRecipeType());
        // Under the base class's own id the tier comes from the saved data alone.
        saved.func_74778_a("id", "mekanism_extras:extra_factory");
        loaded = (TileEntityExtraFactory) TileEntity.func_190200_a(g.world, saved);
        assertEquals(AdvancedTier.COSMIC, loaded.getExtraTier());
        // Loaded under the base id, the saved tier still gives 15 processes, 11 + 2 × 2.
        assertEquals(15, loaded.processes);
        assertEquals(RecipeType.SAWING, loaded.getRecipeType());
    }
}
