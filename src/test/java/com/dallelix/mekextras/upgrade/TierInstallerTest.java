/*
 * Checks the tier installers, which replace the block at a position with the next tier up, and the
 * supreme crafting recipes. install uses one installer from the main hand and returns how many are
 * left, so 1 means the block refused it and 0 means it was used up. cube builds a Mekanism energy
 * cube from a supplied tile class, which lets the failure test put in a BadCube. crafts fills a
 * 3x3 grid and checks one registered recipe against it. JUnit makes a new instance for each test,
 * so every test starts with its own Game and position.
 */
package com.dallelix.mekextras.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.tile.TileEntityExtraBin;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;

import java.util.function.Supplier;

import mekanism.common.MekanismItems;
import mekanism.common.block.BlockMekanismContainer;
import mekanism.common.tier.BaseTier;
import mekanism.common.tile.TileEntityEnergyCube;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import org.junit.jupiter.api.Test;

class TierInstallerTest {
    private final Game g = new Game();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /** Right-clicks pos with one installer and tells how many are left in the hand. */
    private int install(AdvancedTier tier, BlockPos at) {
        // The item name is built from the tier, so a tier whose getLowerName is supreme uses
        // supreme_tier_installer, the item crafted in the recipe test.
        g.use(Game.stack(tier.getLowerName() + "_tier_installer"), at);
        return g.player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E();
    }

    /** A Mekanism energy cube block at at, holding energy 1000 and facing UP. */
    private TileEntityEnergyCube cube(BlockPos at, BaseTier tier, Supplier<TileEntityEnergyCube> tile) {
        // An anonymous container block that drops nothing and makes its tile from the supplier, so
        // the same helper can place a plain cube or a BadCube.
        Block block = new BlockMekanismContainer(Material.field_151573_f) {
            protected ItemStack getDropItem(IBlockState state, IBlockAccess world, BlockPos p) {
                return ItemStack.field_190927_a;
            }

            public TileEntity func_149915_a(World world, int meta) {
                return tile.get();
            }
        };
        // Flag 3 causes block updates and sends the change to clients; placing the block creates
        // the tile, which is then read back and cast.
        g.world.func_180501_a(at, block.func_176223_P(), 3);
        TileEntityEnergyCube cube = (TileEntityEnergyCube) g.world.func_175625_s(at);
        // Tier, energy and facing are set straight on the fields; the tests later check that the
        // 1000 energy survives an upgrade and that UP becomes NORTH.
        cube.tier = tier;
        cube.energy = 1000;
        cube.facing = EnumFacing.UP;
        return cube;
    }

    /** An ultimate cube whose saved facing no other tile can read; it reads back its energy only. */
    static class BadCube extends TileEntityEnergyCube {
        /**
         * Saves a facing of 9, outside the six EnumFacing indices 0 to 5; the failure test expects
         * an install on this cube to be refused and undone.
         */
        @Override
        public void writeCustomNBT(NBTTagCompound nbt) {
            super.writeCustomNBT(nbt);
            nbt.func_74768_a("facing", 9);
        }

        /**
         * Reading goes through readCustomNBT alone and never calls the base tile read, yet it
         * still restores the energy field, which the failure test checks.
         */
        @Override
        public void func_145839_a(NBTTagCompound nbt) {
            readCustomNBT(nbt);
        }
    }

    @Test
    void installersMoveABinOneTierKeepingItsItemsAndFacing() {
        // Starts at ABSOLUTE with 10 items stored and facing EAST, so the upgrade can be checked
        // to carry both.
        TileEntityExtraBin bin = (TileEntityExtraBin) g.place(Game.stack("absolute_bin"), pos);
        bin.add(new ItemStack(Items.field_151137_ax, 10), false);
        bin.facing = EnumFacing.EAST;
        // One step only: COSMIC skips SUPREME.
        assertEquals(1, install(AdvancedTier.COSMIC, pos));
        // The refused COSMIC installer left the tier unchanged.
        assertEquals(AdvancedTier.ABSOLUTE, ((TileEntityExtraBin) g.world.func_175625_s(pos)).getExtraTier());
        // SUPREME is one step above ABSOLUTE, so this installer is used up.
        assertEquals(0, install(AdvancedTier.SUPREME, pos));
        // The tile is read from the world again rather than through bin, since the block at pos
        // has changed.
        TileEntityExtraBin upgraded = (TileEntityExtraBin) g.world.func_175625_s(pos);
        assertEquals(Game.block("supreme_bin"), upgraded.func_145838_q());
        assertEquals(AdvancedTier.SUPREME, upgraded.getExtraTier());
        assertEquals(10, upgraded.getItemCount());
        assertEquals(EnumFacing.EAST, upgraded.facing);
    }

    @Test
    void onlyTheAbsoluteInstallerTakesAnUltimateMekanismMachine() {
        BlockPos elite = new BlockPos(5, 64, 0);
        // An ULTIMATE cube at pos and an ELITE one five blocks along x, so each installer is tried
        // on both tiers.
        cube(pos, BaseTier.ULTIMATE, TileEntityEnergyCube::new);
        cube(elite, BaseTier.ELITE, TileEntityEnergyCube::new);
        // An ULTIMATE Mekanism cube refuses the SUPREME installer.
        assertEquals(1, install(AdvancedTier.SUPREME, pos));
        // An ELITE cube refuses ABSOLUTE and stays a Mekanism tile.
        assertEquals(1, install(AdvancedTier.ABSOLUTE, elite));
        assertTrue(g.world.func_175625_s(elite) instanceof TileEntityEnergyCube);
        // Only ABSOLUTE on ULTIMATE is accepted, turning the cube into the extra energy cube with
        // its energy kept.
        assertEquals(0, install(AdvancedTier.ABSOLUTE, pos));
        TileEntityExtraEnergyCube extra = (TileEntityExtraEnergyCube) g.world.func_175625_s(pos);
        assertEquals(Game.block("absolute_energy_cube"), extra.func_145838_q());
        assertEquals(1000, extra.getEnergy());
        // A vertical facing has no place on the extra block's state.
        assertEquals(EnumFacing.NORTH, extra.facing);
    }

    @Test
    void aFailedLoadPutsTheOldBlockAndDataBack() {
        // The cube's block is kept so the test can check that the same block is back after the
        // failed install.
        Block old = cube(pos, BaseTier.ULTIMATE, BadCube::new).func_145838_q();
        // The installer stays in the hand, count 1, when the old data cannot be loaded into the
        // new tile.
        assertEquals(1, install(AdvancedTier.ABSOLUTE, pos));
        assertEquals(old, g.world.func_180495_p(pos).func_177230_c());
        // The old tile class comes back with its 1000 energy.
        assertEquals(1000, ((BadCube) g.world.func_175625_s(pos)).energy);
    }

    /**
     * Lays out alloy in the corners, top in slots 1 and 7, ingot in slots 3 and 5 and middle in
     * slot 4. It then asks the recipe registered under mekanism_extras with the same name to match
     * the grid and to produce that named item.
     */
    private boolean crafts(String recipe, ItemStack top, ItemStack ingot, ItemStack middle) {
        ItemStack a = Game.stack("thermonuclear_alloy");
        ItemStack[] grid = {a, top, a, ingot, middle, ingot, a, top, a};
        InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
        for (int i = 0; i < 9; i++) {
            inv.func_70299_a(i, grid[i]);
        }
        ShapedOreRecipe r = (ShapedOreRecipe) ForgeRegistries.RECIPES.getValue(new ResourceLocation("mekanism_extras", recipe));
        return r.func_77569_a(inv, g.world) && r.func_77572_b(inv).func_77973_b() == Game.item(recipe);
    }

    @Test
    void supremeRecipesTakeTheirPiecesAndNetheriteOnceAnyIsListed() {
        // osmium is Mekanism's ingot item with metadata 1.
        ItemStack circuit = Game.stack("supreme_control_circuit"), osmium = new ItemStack(MekanismItems.Ingot, 1, 1);
        assertTrue(crafts("supreme_crystallizer", circuit, osmium, Game.stack("absolute_crystallizer")));
        // The centre must hold the lower-tier piece of the same kind; an absolute bin does not fit
        // a crystallizer.
        assertFalse(crafts("supreme_crystallizer", circuit, osmium, Game.stack("absolute_bin")));
        // The installer recipe takes a vanilla block with metadata 3 in the centre instead of a
        // machine.
        assertTrue(crafts("supreme_tier_installer", circuit, osmium, new ItemStack(Blocks.field_150344_f, 1, 3)));
        // The energy cube recipe puts energy tablets where the others put the circuit.
        assertTrue(crafts("supreme_energy_cube", new ItemStack(MekanismItems.EnergyTablet), osmium, Game.stack("absolute_energy_cube")));
        ItemStack netherite = new ItemStack(new Item());
        // Registering any item as ingotNetherite changes global ore dictionary state for the rest
        // of the run. After that, the same recipe needs that item in the ingot slots and no longer
        // accepts osmium.
        OreDictionary.registerOre("ingotNetherite", netherite);
        assertFalse(crafts("supreme_crystallizer", circuit, osmium, Game.stack("absolute_crystallizer")));
        assertTrue(crafts("supreme_crystallizer", circuit, netherite, Game.stack("absolute_crystallizer")));
    }
}
