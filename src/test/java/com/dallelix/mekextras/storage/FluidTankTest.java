/*
 * Checks the tiered fluid tank as a block and as an item. Fluid goes in and out through the fluid
 * capability on the UP face. The tests then check the GUI screen, the block renderer, and the
 * dropped item's fluid, tooltip and item renderer. They also cover the tier's capacity, the
 * single-fluid rule, the infinite tier, and that stored fluid is clamped on placing and kept
 * through an upgrade and a save.
 */
package com.dallelix.mekextras.storage;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraFluidTank;
import com.dallelix.mekextras.common.item.ItemBlockExtraMachine;
import com.dallelix.mekextras.common.tile.TileEntityExtraFluidTank;
import com.dallelix.mekextras.common.util.ExtraUtils;

import java.util.List;

import mekanism.client.render.item.MekanismItemStackRenderer;
import mekanism.common.util.LangUtils;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.junit.jupiter.api.Test;

/**
 * Each test makes a fresh `Game`; tanks are placed at `POS` or just above it.
 */
class FluidTankTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private final Game g = new Game();

    private static FluidStack water(int amount) {
        return new FluidStack(FluidRegistry.WATER, amount);
    }

    /**
     * The tests do all fluid handling through the UP face.
     */
    private static IFluidHandler handler(TileEntity tank) {
        return tank.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void tankFillsShowsItsFluidAndKeepsItOnTheItem() {
        TileEntity tank = g.place(Game.stack("absolute_fluid_tank"), POS);
        // `fill` with `true` applies the fill and returns how much was taken, here all 5000.
        assertEquals(5000, handler(tank).fill(water(5000), true));
        // Draining 1000 leaves 4000, which the screen, the item and the placed tank must all show
        // below.
        assertEquals(1000, handler(tank).drain(1000, true).amount);

        g.rightClick(POS, EnumFacing.UP);
        assertInstanceOf(ContainerExtraFluidTank.class, g.player.field_71070_bA);
        List<String> drawn = g.screen(POS);
        // The screen line pairs the localized fluid name with the amount in `mB`.
        assertTrue(drawn.contains(LangUtils.localizeFluidStack(water(1)) + ": 4000 mB"), drawn.toString());
        ((TileEntitySpecialRenderer) ClientRegistry.getRenderers().get(TileEntityExtraFluidTank.class)).func_192841_a(tank, 0, 0, 0, 0, -1, 1);

        ItemStack drop = g.breakBlock(POS).get(0);
        // The dropped item holds the 4000 mB in its own fluid stack.
        assertEquals(4000, ((ItemBlockExtraMachine) drop.func_77973_b()).getFluidStack(drop).amount);
        String tip = String.join("\n", g.tooltip(drop));
        // The tooltip shows the stored 4000mB and 448000 mB, the absolute tank's capacity as
        // filled below.
        assertTrue(tip.contains("4000mB") && tip.contains("448000 mB"), tip);
        ((MekanismItemStackRenderer) drop.func_77973_b().getTileEntityItemStackRenderer()).func_179022_a(drop);
        // Placing the drop must restore the 4000 mB.
        assertEquals(4000, ((TileEntityExtraFluidTank) g.place(drop, POS)).getFluidStack().amount);
    }

    @Test
    void oneFluidUpToTheTiersStorage() {
        TileEntity tank = g.place(Game.stack("absolute_fluid_tank"), POS);
        // Of 500_000 offered, only the 448_000 the tier holds is taken.
        assertEquals(448_000, handler(tank).fill(water(500_000), true));
        // A full tank takes nothing more.
        assertEquals(0, handler(tank).fill(water(1), true));
        handler(tank).drain(1000, true);
        // After 1000 is drained there is room again, but a fluid other than water is still
        // refused.
        assertEquals(0, handler(tank).fill(new FluidStack(new Fluid("oil", null, null, 0), 10), true));

        TileEntity infinite = g.place(Game.stack("infinite_fluid_tank"), POS.func_177984_a());
        // The infinite tank takes even `Integer.MAX_VALUE` in one fill.
        assertEquals(Integer.MAX_VALUE, handler(infinite).fill(water(Integer.MAX_VALUE), true));
        // The infinite tank's item tooltip uses the localized infinite text instead of a number.
        assertTrue(String.join("\n", g.tooltip(Game.stack("infinite_fluid_tank"))).contains(LangUtils.localize("gui.infinite")));
    }

    @Test
    void restoredUpgradedAndSavedTanksKeepTheirFluidWithinCapacity() {
        // The item keeps its fluid uncapped; the placed tank takes only what fits.
        ItemStack stack = Game.stack("absolute_fluid_tank");
        ((ItemBlockExtraMachine) stack.func_77973_b()).setFluidStack(water(1_000_000), stack);
        // Placing an item that holds 1_000_000 yields 448_000 in the tank.
        TileEntityExtraFluidTank tank = (TileEntityExtraFluidTank) g.place(stack, POS);
        assertEquals(448_000, tank.getFluidStack().amount);

        // Upgrading to supreme keeps the 448_000 already held.
        assertTrue(ExtraUtils.applyExtraTier(g.world, POS, AdvancedTier.SUPREME));
        // The upgraded tile is written to a compound and recreated from it, as a reload would.
        TileEntity loaded = TileEntity.func_190200_a(g.world, g.world.func_175625_s(POS).func_189515_b(new NBTTagCompound()));
        assertEquals(448_000, ((TileEntityExtraFluidTank) loaded).getFluidStack().amount);
        // The loaded tank has 1_792_000 - 448_000 = 1_344_000 free, so that is all it takes from
        // 2_000_000.
        assertEquals(1_792_000 - 448_000, handler(loaded).fill(water(2_000_000), true));
    }
}
