/*
 * Checks the tiered energy cube as a block and as an item. The cube's energy is set through its
 * capability or setter, and ticks of the shared `Game` world let it push energy to a neighbouring
 * cube. The tests then read back the screen, the dropped item's stored energy and tooltip, the
 * side rules and saved or upgraded tiles. A final test works on the item alone and checks its
 * rate-limited handler, its operation limits and when its durability bar shows.
 */
package com.dallelix.mekextras.storage;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraEnergyCube;
import com.dallelix.mekextras.common.tier.ECTier;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;
import com.dallelix.mekextras.common.util.ExtraUtils;

import java.util.List;

import com.dallelix.mekextras.common.item.ItemBlockExtraMachine;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.common.capabilities.energy.item.RateLimitEnergyHandler;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.util.MekanismUtils;
import mekanism.common.util.StorageUtils;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * Each test makes a fresh `Game`; blocks are placed at `POS` or at offsets from it.
 */
class EnergyCubeTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private final Game g = new Game();

    /**
     * The tier name is joined with `_energy_cube` to pick the item, such as
     * `absolute_energy_cube`.
     */
    private TileEntityExtraEnergyCube cube(String tier, BlockPos pos) {
        return (TileEntityExtraEnergyCube) g.place(Game.stack(tier + "_energy_cube"), pos);
    }

    @Test
    void cubeChargesGivesOutThroughItsFrontAndKeepsItsEnergyOnTheItem() {
        TileEntityExtraEnergyCube cube = cube("absolute", POS);
        // Placed by a player looking north, so the front (output) faces the receiver.
        TileEntityExtraEnergyCube receiver = cube("absolute", POS.func_177972_a(EnumFacing.NORTH));
        // Energy is set through the capability on the UP face rather than on the tile directly.
        cube.getCapability(Capabilities.ENERGY_STORAGE_CAPABILITY, EnumFacing.UP).setEnergy(1_000_000);
        g.tick(1);
        // One tick moves 204_800 into the receiver, leaving 1_000_000 - 204_800 = 795_200 in the
        // cube.
        assertEquals(204_800, receiver.getEnergy());
        assertEquals(795_200, cube.getEnergy());

        g.rightClick(POS, EnumFacing.UP);
        // `field_71070_bA` is the player's open container, which must be the cube's own container
        // after the right click.
        assertInstanceOf(ContainerExtraEnergyCube.class, g.player.field_71070_bA);
        String text = String.join("\n", g.screen(POS));
        // 5.12E8 is the figure the test expects beside the stored amount, the same base that the
        // item test below takes half a percent of.
        assertTrue(text.contains(MekanismUtils.getEnergyDisplay(795_200)) && text.contains(MekanismUtils.getEnergyDisplay(5.12E8)), text);

        List<ItemStack> drops = g.breakBlock(POS);
        assertEquals(1, drops.size());
        ItemStack drop = drops.get(0);
        // The dropped item must carry exactly the 795_200 left after the transfer.
        assertEquals(795_200, StorageUtils.getStoredEnergy(drop));
        List<String> tooltip = g.tooltip(drop);
        assertTrue(String.join("\n", tooltip).contains(MekanismUtils.getEnergyDisplay(795_200)), tooltip.toString());
        // Placing the drop one block up (`func_177984_a`) must give a tile holding the same
        // energy.
        assertEquals(795_200, ((IStrictEnergyStorage) g.place(drop, POS.func_177984_a())).getEnergy());
    }

    @Test
    void eachTierHoldsItsCapacityAndGivesOutOnlyWhatItHolds() {
        for (ECTier tier : ECTier.values()) {
            // The cubes are spaced four blocks apart along x, so no two are neighbours and none
            // passes energy to another.
            TileEntityExtraEnergyCube cube = cube(tier.getAdvanceTier().getLowerName(), POS.func_177982_a(tier.ordinal() * 4, 0, 0));
            // Setting `Double.MAX_VALUE` must be clamped to the tier's maximum.
            cube.setEnergy(Double.MAX_VALUE);
            assertEquals(tier.getMaxEnergy(), cube.getEnergy());
        }
        TileEntityExtraEnergyCube cube = cube("cosmic", POS.func_177984_a());
        TileEntityExtraEnergyCube receiver = cube("absolute", POS.func_177984_a().func_177972_a(EnumFacing.NORTH));
        // With only 1000 stored, two ticks must move all of it and no more, so the cube never
        // gives out more than it holds.
        cube.setEnergy(1000);
        g.tick(2);
        assertEquals(0, cube.getEnergy());
        assertEquals(1000, receiver.getEnergy());
    }

    @Test
    void nothingGoesInOrOutOnTheWrongSides() {
        TileEntityExtraEnergyCube cube = cube("absolute", POS);
        // The east neighbour is on neither the front nor the input side the test uses, so it must
        // receive nothing.
        TileEntityExtraEnergyCube side = cube("absolute", POS.func_177972_a(EnumFacing.EAST));
        cube.setEnergy(1000);
        g.tick(1);
        assertEquals(0, side.getEnergy());
        // The north face, which is the front here, offers no energy storage capability, so nothing
        // can be inserted or extracted there by another block.
        assertNull(cube.getCapability(Capabilities.ENERGY_STORAGE_CAPABILITY, EnumFacing.NORTH));
        assertFalse(cube.hasCapability(Capabilities.ENERGY_STORAGE_CAPABILITY, EnumFacing.NORTH));
    }

    @Test
    void savedAndUpgradedCubesKeepTierAndEnergy() {
        TileEntityExtraEnergyCube cube = cube("supreme", POS);
        cube.setEnergy(1.0E9);
        // Writes the cube to a compound and creates a new tile from it; the tier and the 1.0E9
        // stored must both survive.
        TileEntity loaded = TileEntity.func_190200_a(g.world, cube.func_189515_b(new NBTTagCompound()));
        assertEquals(AdvancedTier.SUPREME, ((TileEntityExtraEnergyCube) loaded).getExtraTier());
        assertEquals(1.0E9, ((TileEntityExtraEnergyCube) loaded).getEnergy());

        // `applyExtraTier` returns true when the tile at `POS` is replaced by the cosmic tier.
        assertTrue(ExtraUtils.applyExtraTier(g.world, POS, AdvancedTier.COSMIC));
        TileEntityExtraEnergyCube upgraded = (TileEntityExtraEnergyCube) g.world.func_175625_s(POS);
        assertEquals(ECTier.COSMIC.getMaxEnergy(), upgraded.getMaxEnergy());
        // The upgrade raises the maximum but keeps the energy stored before it.
        assertEquals(1.0E9, upgraded.getEnergy());
    }

    @Test
    void theItemMovesHalfAPercentPerOperationAndShowsItsBarOnlyAloneAndCharged() {
        ItemStack stack = Game.stack("absolute_energy_cube");
        ItemBlockExtraMachine item = (ItemBlockExtraMachine) stack.func_77973_b();
        // An empty item shows no durability bar.
        assertFalse(item.showDurabilityBar(stack));
        RateLimitEnergyHandler handler = (RateLimitEnergyHandler) stack.getCapability(Capabilities.ENERGY_STORAGE_CAPABILITY, null);
        // Offering 1e12 stores only 5.12E8 * 0.005 = 2_560_000, half a percent per operation.
        handler.insert(1e12, Action.EXECUTE, AutomationType.EXTERNAL);
        assertEquals(5.12E8 * 0.005, StorageUtils.getStoredEnergy(stack));
        // An external extract takes nothing from the item.
        assertEquals(0, handler.extract(1e12, Action.EXECUTE, AutomationType.EXTERNAL));
        // A manual extract may take it out, again capped at 2_560_000 per operation, which here is
        // everything held.
        assertEquals(5.12E8 * 0.005, handler.extract(1e12, Action.EXECUTE, AutomationType.MANUAL));
        handler.insert(1, Action.EXECUTE, AutomationType.EXTERNAL);
        // A single charged item shows its bar.
        assertTrue(item.showDurabilityBar(stack));
        stack.func_190920_e(2);
        // Raising the stack count to 2 with `func_190920_e` hides the bar again, even though the
        // item is charged.
        assertFalse(item.showDurabilityBar(stack));
    }
}
