/*
 * Tests the extra induction matrix, built as a 4x3x3 shell around two inner blocks: when it forms,
 * how its port takes in and gives out energy, and what it reports through invoke and on its
 * screen. build places the two inner blocks first, then puts casing around them with the port at
 * PORT, and can leave one position open. cube places an energy cube at OUT, turned toward or away
 * from the port by the player's yaw. The last test follows the stored energy through unforming,
 * re-forming and taking a cell out.
 */
package com.dallelix.mekextras.matrix;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraInductionMatrix;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCasing;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionPort;

import java.util.List;

import mekanism.common.item.ItemConfigurator;
import mekanism.common.util.StorageUtils;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/** A 4x3x3 box at x 0..3, y 64..66, z 0..2: inner blocks A and B, the port in the west face, OUT west of it. */
class MatrixTest {
    /**
     * A and B are the only interior positions of the box. TOP lies in the top face above A and is
     * the spot that gets opened to unform the box.
     */
    static final BlockPos A = new BlockPos(1, 65, 1), B = new BlockPos(2, 65, 1), PORT = new BlockPos(0, 65, 1),
            OUT = new BlockPos(-1, 65, 1), TOP = new BlockPos(1, 66, 1);
    /**
     * CELL is the max energy the tests expect from one absolute cell, and CAP is what one absolute
     * provider lets out in a single tick.
     */
    static final double CELL = 4.096E12, CAP = 2.62144E8;
    final Game g = new Game();

    TileEntityExtraInductionPort build(ItemStack a, String b, BlockPos skip) {
        g.place(a, A);
        g.place(Game.stack(b), B);
        // Each of the 36 box positions except A, B and skip gets a block, so skip leaves a hole in
        // the shell; null leaves no hole.
        for (int x = 0; x < 4; x++) for (int y = 64; y < 67; y++) for (int z = 0; z < 3; z++) {
            BlockPos pos = new BlockPos(x, y, z);
            if (!pos.equals(A) && !pos.equals(B) && !pos.equals(skip)) {
                g.place(Game.stack(pos.equals(PORT) ? "reinforced_induction_port" : "reinforced_induction_casing"), pos);
            }
        }
        return (TileEntityExtraInductionPort) g.world.func_175625_s(PORT);
    }

    /** An energy cube at OUT; yaw 90 turns its front (output) east to the port, 270 west away from it. */
    TileEntityExtraEnergyCube cube(float yaw) {
        // The yaw is set before placing, since the cube's facing follows the player when it is
        // placed.
        g.player.field_70177_z = yaw;
        return (TileEntityExtraEnergyCube) g.place(Game.stack("absolute_energy_cube"), OUT);
    }

    @Test
    void takesEnergyInTogglesToOutputAndReports() throws Exception {
        TileEntityExtraInductionPort port = build(Game.stack("absolute_induction_cell"), "absolute_induction_provider", null);
        assertTrue(port.isFormed());
        // Facing the port, the cube's 409600 is all taken in two ticks, so the last-input reading
        // is one tick's share: 409600 / 2 = 204800.
        cube(90).setEnergy(409_600);
        g.tick(2);
        assertEquals(409_600, port.getEnergy());
        assertEquals(204_800, port.getLastInput());
        g.player.func_70095_a(true);
        g.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(new ItemConfigurator()));
        // A sneaking right click with a configurator on the port's west side flips the port into
        // output mode.
        g.rightClick(PORT, EnumFacing.WEST);
        assertTrue(port.mode);
        g.player.func_70095_a(false);
        g.breakBlock(OUT);
        // The new cube faces west, away from the port, so it receives energy, and within two ticks
        // it holds the full 409600 again.
        TileEntityExtraEnergyCube out = cube(270);
        g.tick(2);
        assertEquals(409_600, out.getEnergy());
        Object[] answers = new Object[5];
        // Methods 0 to 4 are each invoked with no arguments and their first result kept; the
        // expected values place CELL second, the 409600 output fourth and CAP last.
        for (int i = 0; i < 5; i++) answers[i] = port.invoke(i, new Object[0])[0];
        assertArrayEquals(new Object[]{0.0, CELL, 0.0, 409_600.0, CAP}, answers);
        List<String> text = g.screen(PORT);
        // The screen lines are matched whole, so the unit formatting, such as 4.1 TJ, and the
        // untranslated keys must match exactly.
        for (String line : new String[]{"tooltip.capacity: 4.1 TJ", "gui.output: 409.6 kJ/t", "gui.cells: 1", "gui.providers: 1"}) {
            assertTrue(text.contains(line), text::toString);
        }
    }

    @Test
    void formsOnlyAsAClosedBoxOfCasingAroundCellsAndProviders() throws Exception {
        // A supreme cell goes into B and TOP stays empty, so the shell has a hole and must not
        // form.
        TileEntityExtraInductionPort port = build(Game.stack("absolute_induction_cell"), "supreme_induction_cell", TOP);
        TileEntityExtraInductionCasing casing = (TileEntityExtraInductionCasing) g.world.func_175625_s(new BlockPos(1, 64, 1));
        assertFalse(casing.isFormed());
        assertEquals("Unformed.", port.invoke(0, new Object[0])[0]);
        g.rightClick(casing.func_174877_v(), EnumFacing.DOWN);
        // Clicking an unformed casing opens no container.
        assertNull(g.player.field_71070_bA);
        g.place(Game.stack("reinforced_induction_casing"), TOP);
        // Filling the hole forms the box. Its max energy is the sum of both cells, CELL for the
        // absolute one plus 3.2768E13 for the supreme one, and with no provider the transfer cap
        // is 0.
        assertEquals(CELL + 3.2768E13, casing.getMaxEnergy());
        assertEquals(0, casing.getTransferCap());
        g.rightClick(casing.func_174877_v(), EnumFacing.DOWN);
        assertTrue(g.player.field_71070_bA instanceof ContainerExtraInductionMatrix);
        g.breakBlock(B);
        // With B broken, the box stays formed on the single cell in A.
        assertEquals(CELL, casing.getMaxEnergy());
        // An energy cube is neither a cell nor a provider, so putting it inside unforms the box.
        g.place(Game.stack("absolute_energy_cube"), B);
        assertFalse(casing.isFormed());
    }

    @Test
    void outputKeepsToTheAllowanceAndTheCellsKeepTheEnergy() {
        ItemStack charged = Game.stack("absolute_induction_cell");
        // The cell already holds 6E8 of its CELL capacity before it goes into the box.
        StorageUtils.setStoredEnergy(charged, 6E8, CELL);
        TileEntityExtraInductionPort port = build(charged, "absolute_induction_provider", null);
        // Sneak clicking the port switches it to output before the receiving cube is placed.
        port.onSneakRightClick(g.player, EnumFacing.WEST);
        TileEntityExtraEnergyCube out = cube(270);
        assertEquals(1, port.getCurrentRedstoneLevel());
        g.tick(1);
        // One tick moves only CAP, 2.62144E8, even though 6E8 is stored, which leaves 6E8 -
        // 2.62144E8 = 3.37856E8.
        assertEquals(CAP, out.getEnergy());
        double left = 6E8 - CAP;
        // Breaking the TOP casing and putting it back unforms and re-forms the box without losing
        // the remaining energy.
        List<ItemStack> casing = g.breakBlock(TOP);
        assertFalse(port.isFormed());
        g.place(casing.get(0), TOP);
        assertEquals(left, port.getEnergy());
        // The dropped cell item carries the remaining energy itself, and the box has no capacity
        // until the cell is placed back.
        List<ItemStack> cell = g.breakBlock(A);
        assertEquals(left, StorageUtils.getStoredEnergy(cell.get(0)));
        assertEquals(0, port.getMaxEnergy());
        g.place(cell.get(0), A);
        assertEquals(left, port.getEnergy());
    }
}
