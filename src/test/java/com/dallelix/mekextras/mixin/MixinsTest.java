/*
 * Tests crafting, recipe and chamber behaviour that the mod adds to other mods' classes, using
 * stub items that differ only by class and registry name. craft builds a shaped recipe whose
 * pattern is exactly the given grid and returns its crafted result. data gives a stack a
 * recognisable mekData value v plus both tier keys, and source reads back which v a crafted cosmic
 * energy cube took. The crafting tests pin down which grid stack supplies the data and how tier
 * keys are rewritten. The chamber and recipe tests pin down gas use per operation, and how extra
 * dissolution recipes match and copy.
 */
package com.dallelix.mekextras.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.recipe.ExtraDissolutionRecipe;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;
import mekanism.common.MekanismItems;
import mekanism.common.item.ItemBlockMachine;
import mekanism.common.recipe.ShapedMekanismRecipe;
import mekanism.common.recipe.machines.DissolutionRecipe;
import mekanism.common.tile.machine.TileEntityChemicalDissolutionChamber;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class MixinsTest {
    static final Block BLOCK = new Block(Material.field_151576_e);
    /**
     * Four of these items share one plain block and differ only by class and registry name, which
     * is all the crafting tests look at; EXTRA is the mod's own energy cube item.
     */
    static final Item MORE = new ItemBlock(BLOCK).setRegistryName("mekceumoremachine:tier_machine"),
            MACHINE = new ItemBlockMachine(BLOCK).setRegistryName("mekanism:machine_block"),
            BASIC = new ItemBlock(BLOCK).setRegistryName("mekanism:basic_block"),
            OTHER = new ItemBlock(BLOCK).setRegistryName("other:block"),
            EXTRA = Game.item("absolute_energy_cube"), RED = Items.field_151137_ax;
    static final Gas ACID = new Gas("acid", 0), WATER = new Gas("water", 0);

    /** Crafts a recipe whose pattern is exactly the grid. */
    static ItemStack craft(ItemStack result, ItemStack... grid) {
        InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
        List<Object> recipe = new ArrayList<>();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            // Grid entries past the given stacks are filled with empty stacks.
            ItemStack s = i < grid.length ? grid[i] : ItemStack.field_190927_a;
            inv.func_70299_a(i, s);
            // Each filled slot gets its own key letter, 'a' plus its index, and each empty slot a
            // space, so five stacks give the rows "abc", "de " and "   ".
            rows.append(s.func_190926_b() ? ' ' : (char) ('a' + i));
            if (!s.func_190926_b()) {
                recipe.add((char) ('a' + i));
                recipe.add(s.func_77973_b());
            }
        }
        // The three pattern rows go in front, so the arguments read as the rows followed by
        // key-letter and item pairs.
        recipe.addAll(0, List.of(rows.substring(0, 3), rows.substring(3, 6), rows.substring(6)));
        return new ShapedMekanismRecipe(result, recipe.toArray()).func_77572_b(inv);
    }

    /** A stack with data v and tier 3 under both tier keys. */
    static ItemStack data(Item item, int v) {
        ItemStack s = new ItemStack(item);
        NBTTagCompound tag = new NBTTagCompound(), mek = new NBTTagCompound();
        mek.func_74768_a("v", v);
        tag.func_74782_a("mekData", mek);
        // Both tier keys are set so the tests can see which one the crafted result drops or
        // replaces.
        tag.func_74768_a("tier", 3);
        tag.func_74768_a("extraTier", 3);
        s.func_77982_d(tag);
        return s;
    }

    /**
     * Reads the v stored in the crafted cosmic cube's mekData, which shows which grid stack's data
     * was taken.
     */
    static int source(ItemStack... grid) {
        return craft(Game.stack("cosmic_energy_cube"), grid).func_77978_p().func_74775_l("mekData").func_74762_e("v");
    }

    @Test
    void craftingAnExtraMachineKeepsTheGridMachineEnergy() {
        Game g = new Game();
        BlockPos pos = BlockPos.field_177992_a;
        ((TileEntityExtraEnergyCube) g.place(Game.stack("absolute_energy_cube"), pos)).setEnergy(5000);
        // The cube was given 5000 energy and then broken, so its drop carries that energy into the
        // grid.
        ItemStack cube = g.breakBlock(pos).get(0);
        ItemStack ingot = new ItemStack(MekanismItems.Ingot, 1, 1);
        // The charged cube sits at index 4, after four ingots, and the supreme cube result must
        // take its energy while keeping its own supreme tier.
        ItemStack result = craft(Game.stack("supreme_energy_cube"), ingot, ingot, ingot, ingot, cube);
        TileEntityExtraEnergyCube placed = (TileEntityExtraEnergyCube) g.place(result, pos);
        assertEquals(5000, placed.getEnergy());
        assertEquals(AdvancedTier.SUPREME, placed.getExtraTier());
    }

    @Test
    void sourceIsTheBestRankedMachineFirstSlotOnATie() {
        // Together these cases rank the sources MORE, then EXTRA, then MACHINE, then BASIC. Here
        // MORE wins, and of the two MORE stacks the first slot's 4 beats the 5.
        assertEquals(4, source(data(MACHINE, 2), data(EXTRA, 3), data(MORE, 4), data(MORE, 5)));
        // With no MORE stack, the first EXTRA stack (v 3) wins over the later one (v 6).
        assertEquals(3, source(data(MACHINE, 2), data(EXTRA, 3), data(EXTRA, 6)));
        // MACHINE outranks BASIC, and the first of the two MACHINE stacks gives 2.
        assertEquals(2, source(data(BASIC, 1), data(MACHINE, 2), data(MACHINE, 8)));
        // Another mod's block and a Mekanism item that is no block are no source.
        assertEquals(1, source(data(MekanismItems.Ingot, 9), data(OTHER, 7), data(BASIC, 1)));
    }

    @Test
    void inheritedDataTakesTheResultDefaultTier() {
        ItemStack source = data(MORE, 4);
        NBTTagCompound tag = craft(Game.stack("cosmic_energy_cube"), source).func_77978_p();
        // The copied data loses the source's tier key and gets extraTier set to the cosmic
        // ordinal. The source stack still reads tier 3, so its tag was not changed in place.
        assertFalse(tag.func_74764_b("tier"));
        assertEquals(AdvancedTier.COSMIC.ordinal(), tag.func_74762_e("extraTier"));
        assertEquals(3, source.func_77978_p().func_74762_e("tier"));
        // A best source without data, or a non-extra result, leaves the result as it was.
        assertFalse(craft(Game.stack("cosmic_energy_cube"), data(BASIC, 1), new ItemStack(MORE)).func_77942_o());
        // A MACHINE result is not an extra item, so it comes out with no tag at all.
        assertFalse(craft(new ItemStack(MACHINE), data(MORE, 4)).func_77942_o());
    }

    @Test
    void chamberRunningAnExtraRecipeUsesTheRecipeGasPerOperation() {
        TileEntityChemicalDissolutionChamber chamber = new TileEntityChemicalDissolutionChamber();
        // The extra recipe names acid as its gas and 200 as the gas used per operation.
        ExtraDissolutionRecipe recipe = new ExtraDissolutionRecipe(new ItemStack(RED), ACID, 200, new GasStack(WATER, 10));
        chamber.recipe = recipe;
        chamber.createNewCachedRecipe(recipe, 0);
        // The recipe's 200 is twice the plain recipe's 100 seen in the next test, which gives the
        // 2.0 multiplier, and recalculating the usage keeps both values.
        assertEquals(200, chamber.getBaseTotalUsage());
        assertEquals(2.0, chamber.getGasPerTickMeanMultiplier());
        chamber.recalculateInjectUsage();
        assertEquals(200, chamber.getRecipeGasUsagePerOperation());
        assertEquals(2.0, chamber.getGasPerTickMeanMultiplier());
    }

    @Test
    void plainRecipeKeepsTheChamberUsage() {
        TileEntityChemicalDissolutionChamber chamber = new TileEntityChemicalDissolutionChamber();
        chamber.recipe = new DissolutionRecipe(new ItemStack(RED), new GasStack(WATER, 10));
        chamber.createNewCachedRecipe(chamber.recipe, 0);
        chamber.recalculateInjectUsage();
        // A plain dissolution recipe leaves the chamber at its own 100 per operation, with a
        // multiplier of 1.0.
        assertEquals(100, chamber.getRecipeGasUsagePerOperation());
        assertEquals(1.0, chamber.getGasPerTickMeanMultiplier());
    }

    @Test
    void extraRecipeMatchesByTypeUsesAtLeastOneAndCopiesItsStacks() {
        ItemStack red = new ItemStack(RED);
        ExtraDissolutionRecipe recipe = new ExtraDissolutionRecipe(red, ACID, 0, new GasStack(WATER, 10));
        // A usage of 0 is raised to 1.
        assertEquals(1, recipe.getGasUsagePerOperation());
        // Matching checks only item and gas type: five redstone with 1 acid matches, while water,
        // a null gas or another item do not.
        assertTrue(recipe.test(new ItemStack(RED, 5), new GasStack(ACID, 1)));
        assertFalse(recipe.test(red, new GasStack(WATER, 1000)));
        assertFalse(recipe.test(red, null));
        assertFalse(recipe.test(new ItemStack(Items.field_151016_H), new GasStack(ACID, 1)));
        ExtraDissolutionRecipe copy = recipe.copy();
        // The copy holds new item and output stacks rather than the same objects.
        assertNotSame(red, copy.getItemInput());
        assertNotSame(recipe.getOutput().output, copy.getOutput().output);
    }
}
