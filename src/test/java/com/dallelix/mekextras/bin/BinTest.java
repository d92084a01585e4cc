/*
 * Drives the mod's bin through the Game helper as a player would: storing from the hand, sweeping
 * the inventory on a quick second click, taking a stack or a single item, locking with a
 * configurator, and keeping count, lock and capacity across breaking and placing again. Other
 * cases pin the capacity limit, one item kind, a lock that outlives emptying, the five-tick
 * double-click window and front-face-only extraction.
 */
package com.dallelix.mekextras.bin;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.common.tile.TileEntityExtraBin;

import java.util.List;

import mekanism.common.item.ItemConfigurator;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class BinTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final Game g = new Game();

    ItemStack red(int n) {
        return new ItemStack(Items.field_151137_ax, n);
    }

    /** Places a bin with the player north of it looking south, so its front faces the player. */
    TileEntityExtraBin bin(String name) {
        // The player stands at z = -1.5, north of POS at z 0, so the placed bin turns its front
        // north toward them.
        g.player.func_70107_b(0.5, 63, -1.5);
        return (TileEntityExtraBin) g.place(Game.stack(name), POS);
    }

    void hold(ItemStack stack) {
        g.player.func_184611_a(EnumHand.MAIN_HAND, stack);
    }

    List<ItemStack> inv() {
        return g.player.field_71071_by.field_70462_a;
    }

    @Test
    void storesTakesLocksAndKeepsItsContentThroughBreaking() {
        TileEntityExtraBin bin = bin("supreme_bin");
        assertEquals(EnumFacing.NORTH, bin.facing);
        hold(red(40));
        g.rightClick(POS, EnumFacing.NORTH);
        assertTrue(g.player.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
        inv().set(5, red(64));
        inv().set(6, new ItemStack(Items.field_151016_H, 3));
        // Within the double-click window the bin pulls the 64 matching items from slot 5 while the
        // other kind in slot 6 stays, giving 40 + 64 = 104.
        g.rightClick(POS, EnumFacing.NORTH); // double click sweeps the inventory
        assertEquals(104, bin.getItemCount());
        assertEquals(3, inv().get(6).func_190916_E());
        g.leftClick(POS, EnumFacing.NORTH);
        g.player.func_70095_a(true);
        g.leftClick(POS, EnumFacing.NORTH);
        // A plain left click hands over a full stack of 64 and a sneaking one a single item, so
        // 104 - 64 - 1 = 39 remain; both fit in the inventory, so nothing is dropped into the
        // world.
        assertEquals(104 - 64 - 1, bin.getItemCount());
        assertTrue(g.world.field_72996_f.isEmpty());
        g.player.func_70095_a(false);
        hold(new ItemStack(new ItemConfigurator()));
        g.rightClick(POS, EnumFacing.UP);
        assertTrue(bin.binSlot.isLocked());
        List<ItemStack> drops = g.breakBlock(POS);
        assertEquals(1, drops.size());
        List<String> tip = g.tooltip(drops.get(0));
        // The dropped bin's tooltip shows the 39 stored items, the lock and the supreme capacity
        // of 4194304, and all three survive placing it three blocks east.
        assertTrue(tip.stream().anyMatch(l -> l.endsWith("39")), tip::toString);
        assertTrue(tip.stream().anyMatch(l -> l.contains("tooltip.locked")), tip::toString);
        assertTrue(tip.stream().anyMatch(l -> l.contains("4194304")), tip::toString);
        TileEntityExtraBin again = (TileEntityExtraBin) g.place(drops.get(0), POS.func_177982_a(3, 0, 0));
        assertEquals(39, again.getItemCount());
        assertEquals(4194304, again.getMaxStoredCount());
        assertTrue(again.binSlot.isLocked());
    }

    @Test
    void capacityAndOneKindOnly() {
        TileEntityExtraBin bin = bin("absolute_bin");
        // The absolute bin holds 1,048,576, so adding 2,000,000 hands back 951,424.
        assertEquals(2_000_000 - 1_048_576, bin.add(red(2_000_000), false).func_190916_E());
        hold(red(10));
        g.rightClick(POS, EnumFacing.NORTH);
        assertEquals(10, g.player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        bin.remove(1_048_570, false);
        hold(new ItemStack(Items.field_151016_H, 5));
        g.rightClick(POS, EnumFacing.NORTH);
        assertEquals(5, g.player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        // After 1,048,570 are removed only 6 remain, yet the other kind is refused even with room
        // free.
        assertEquals(6, bin.getItemCount());
    }

    @Test
    void lockSurvivesEmptyingAndRefusesOtherItems() {
        TileEntityExtraBin bin = bin("absolute_bin");
        bin.onSneakRightClick(g.player, EnumFacing.NORTH); // empty: nothing to lock to
        assertFalse(bin.binSlot.isLocked());
        bin.add(red(3), false);
        bin.onSneakRightClick(g.player, EnumFacing.NORTH);
        bin.remove(3, false);
        assertTrue(bin.binSlot.isEmpty());
        // The lock keeps the red item after the bin empties, so all 4 of another kind come back,
        // and the next sneak right-click unlocks it.
        assertSame(Items.field_151137_ax, bin.binSlot.getLockStack().func_77973_b());
        assertEquals(4, bin.add(new ItemStack(Items.field_151016_H, 4), false).func_190916_E());
        bin.onSneakRightClick(g.player, EnumFacing.NORTH);
        assertFalse(bin.binSlot.isLocked());
    }

    @Test
    void doubleClickWindowClosesAfterFiveTicks() {
        TileEntityExtraBin bin = bin("absolute_bin");
        hold(red(1));
        g.rightClick(POS, EnumFacing.NORTH);
        g.tick(4);
        inv().set(5, red(2));
        g.rightClick(POS, EnumFacing.NORTH);
        // Four ticks after the first click the second click still sweeps the 2 from slot 5: 1 + 2
        // = 3.
        assertEquals(3, bin.getItemCount());
        g.tick(5);
        inv().set(5, red(2));
        g.rightClick(POS, EnumFacing.NORTH);
        // Five more ticks close the window, so the next empty-handed click sweeps nothing and the
        // count stays 3.
        assertEquals(3, bin.getItemCount());
    }

    @Test
    void onlyTheFrontFaceGivesAndWhatTheInventoryCannotTakeDropsInFront() {
        TileEntityExtraBin bin = bin("absolute_bin");
        bin.add(red(100), false);
        g.player.func_70107_b(2.5, 63, 0.5);
        g.player.field_70177_z = 90; // east of it, looking west at the east face
        g.leftClick(POS, EnumFacing.EAST);
        // A left click on the east face, with the player to the east, gives nothing out.
        assertEquals(100, bin.getItemCount());
        g.player.func_70107_b(0.5, 63, -1.5);
        g.player.field_70177_z = 0;
        for (int i = 0; i < 36; i++) inv().set(i, new ItemStack(Items.field_151016_H, 64));
        inv().set(0, red(60));
        // Every slot is full except 4 free places on the red stack in slot 0, so of the 64 handed
        // out 4 top it up and 60 drop.
        g.leftClick(POS, EnumFacing.NORTH);
        assertEquals(36, bin.getItemCount());
        assertEquals(64, inv().get(0).func_190916_E());
        EntityItem drop = (EntityItem) g.world.field_72996_f.get(g.world.field_72996_f.size() - 1);
        assertEquals(60, drop.func_92059_d().func_190916_E());
        // The overflow spawns at z = -0.5, the middle of the block in front of the bin's north
        // face.
        assertEquals(-0.5, drop.field_70161_v, 1e-6);
    }
}
