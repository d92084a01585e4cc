/*
 * Exercises the client proxy in the booted client. Every mod item, and the tile each one places,
 * is checked for its inventory model, item-stack renderer, state mapper, tile renderer and screen,
 * and the count of each is pinned. Further cases check that the reactor controller's screen
 * depends on a formed structure and that init adds the mod to Mekanism's selection-box whitelist
 * once and tints fluid tanks by tier. The last case checks that model baking wraps models and logs
 * a missing one.
 */
package com.dallelix.mekextras.client;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.*;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.client.render.item.*;
import com.dallelix.mekextras.common.content.reactor.SynchronizedExtraReactorData;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;
import com.dallelix.mekextras.common.tile.transmitter.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import mekanism.client.render.transmitter.*;
import mekanism.common.Mekanism;
import mekanism.common.base.IGuiProvider;
import mekanism.common.config.MekanismConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.apache.logging.log4j.*;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.junit.jupiter.api.Test;

class ClientProxyTest {
    Game g = new Game();
    Minecraft mc = Minecraft.func_71410_x();
    /**
     * MekanismExtras.proxy is cast directly, so any proxy other than ClientProxy fails every case
     * at construction.
     */
    ClientProxy proxy = (ClientProxy) MekanismExtras.proxy;
    BlockPos pos = new BlockPos(0, 64, 0);

    static ModelResourceLocation inv(String name) {
        return new ModelResourceLocation(Game.item(name).getRegistryName(), "inventory");
    }

    @Test
    @SuppressWarnings("unchecked")
    void everyItemAndTileGetsItsModelsRenderersAndScreen() {
        var tesrs = ClientRegistry.getRenderers();
        int x = 0, items = 0, mapped = 0, tiles = 0, screens = 0;
        for (Item item : ForgeRegistries.ITEMS) {
            String name = item.getRegistryName().func_110623_a();
            // Game.item looks the name up under mekanism_extras, so an item from another namespace
            // gives a different result and is skipped.
            if (Game.item(name) != item) continue;
            assertTrue(ModelLoader.getModelLocations().contains(inv(name)), name);
            var renderer = item.getTileEntityItemStackRenderer();
            // Only items whose names end in cube, fluid_tank, chamber, liquifier or centrifuge may
            // have an item-stack renderer, and each of those must have one.
            assertEquals(name.matches(".*(cube|fluid_tank|chamber|liquifier|centrifuge)"), renderer != null, name);
            // The post-increment compared with zero is always true, so the condition just counts
            // the case before running it; the same idiom recurs for mapped, tiles and screens.
            if (renderer != null && items++ >= 0) renderer.func_179022_a(new ItemStack(item));
            if (!(item instanceof ItemBlock)) continue;
            var block = ((ItemBlock) item).func_179223_d();
            var mapper = ModelLoader.getStateMapper(block);
            // Transmitters map every state to one model named like them, <tier>_<type>
            if (mapper != null && mapped++ >= 0) mapper.func_178130_a(block).values().forEach(m -> assertEquals(block.getRegistryName() + "#normal", m.toString()));
            // Blocks are placed three apart along x so no placement touches another.
            BlockPos at = new BlockPos(x += 3, 64, 0);
            TileEntity tile = g.place(new ItemStack(item), at);
            // The search starts at the tile's class, or at TileEntity when nothing was placed, and
            // climbs superclasses until one has a registered renderer or TileEntity is reached.
            Class<?> c = tile == null ? TileEntity.class : tile.getClass();
            while (c != TileEntity.class && !tesrs.containsKey(c)) c = c.getSuperclass();
            if (c != TileEntity.class && tiles++ >= 0) ((TileEntitySpecialRenderer) tesrs.get(c)).func_192841_a(tile, 0, 0, 0, 0, -1, 1);
            // Screen id 0 is requested for every block; a null answer means the block has no
            // screen.
            GuiScreen gui = (GuiScreen) proxy.getClientGui(0, g.player, g.world, at);
            if (gui != null && screens++ >= 0) {
                mc.func_147108_a(gui);
                // Each screen must draw its block's translation key; names containing "port" are
                // matched against the "casing" key instead.
                assertTrue(Game.drawn().contains("tile.mekanism_extras." + name.replace("port", "casing") + ".name"), name);
            }
        }
        // Tiles: 4 tiers of 12 kinds, controller; screens: 4 tiers of 30 kinds, 4 single
        assertEquals(List.of(20, 20, 13, 49, 124), List.of(items, mapped, tesrs.size(), tiles, screens));
        // Each extra transmitter is drawn by Mekanism's renderer of its kind
        Map.of(TileEntityExtraUniversalCable.class, RenderUniversalCable.class, TileEntityExtraMechanicalPipe.class, RenderMechanicalPipe.class,
                TileEntityExtraPressurizedTube.class, RenderPressurizedTube.class, TileEntityExtraThermodynamicConductor.class, RenderThermodynamicConductor.class,
                TileEntityExtraLogisticalTransporter.class, RenderLogisticalTransporter.class)
                .forEach((tile, renderer) -> assertTrue(renderer.isInstance(tesrs.get(tile)), tile::getName));
    }

    @Test
    void controllerOpensWhenFormedElseMekanismAnswers() {
        var controller = (TileEntityExtraReactorController) g.place(Game.stack("naquadah_reactor_controller"), pos);
        // Mekanism answers with the pos
        Mekanism.proxy = (IGuiProvider) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IGuiProvider.class}, (p, m, a) -> a[3]);
        assertSame(pos, proxy.getClientGui(14, g.player, g.world, pos));
        // With Mekanism.proxy cleared, the formed case below must be answered by the mod's own
        // proxy.
        Mekanism.proxy = null;
        controller.structure = new SynchronizedExtraReactorData();
        controller.structure.setFormed(true);
        assertEquals("GuiExtraReactorController", proxy.getClientGui(14, g.player, g.world, pos).getClass().getSimpleName());
    }

    @Test
    void initAddsTheNamespaceOnceAndTintsTanks() {
        var list = MekanismConfig.current().client.jsonSelectionBoxModIdWhitelist;
        assertTrue(MekanismConfig.current().client.enableSelectionWireframeRendering.val());
        proxy.init();
        // A first init appends mekanism_extras after the existing mekanism entry.
        assertArrayEquals(new String[]{"mekanism", "mekanism_extras"}, list.get());
        String[] upper = {"Mekanism_Extras"};
        list.set(upper);
        proxy.init();
        // A second init finds the namespace in the differently cased entry and leaves the array
        // untouched, so the match ignores case.
        assertSame(upper, list.get());
        g.tick(30);
        var blocks = mc.func_184125_al();
        for (AdvancedTier tier : AdvancedTier.values()) {
            var state = Game.block(tier.getLowerName() + "_fluid_tank").func_176223_P();
            var stack = new ItemStack(state.func_177230_c());
            // Items animate by the clock
            assertEquals(tier.getDisplayColor(30), blocks.func_186724_a(state, g.world, pos, 0));
            // The item tint uses wall-clock milliseconds modulo ten minutes divided by 50, so
            // 1,234 ms past a ten-minute mark gives 24.68. Sampling before and after the call
            // allows for the clock moving between them.
            float before = System.currentTimeMillis() % 600000L / 50F;
            int colour = mc.getItemColors().func_186728_a(stack, 0);
            assertTrue(colour == tier.getDisplayColor(before) || colour == tier.getDisplayColor(System.currentTimeMillis() % 600000L / 50F));
            // Tint index 1 is left untinted, which gives -1 for both the block and the item.
            assertEquals(List.of(-1, -1), List.of(blocks.func_186724_a(state, g.world, pos, 1), mc.getItemColors().func_186728_a(stack, 1)));
        }
    }

    @Test
    void bakeWrapsModelsAndSkipsAMissingOneWithAWarning() {
        var models = new RegistrySimple<ModelResourceLocation, IBakedModel>();
        IBakedModel baked = new IBakedModel() {
        };
        // Every known model location gets the same bare model except the absolute energy cube's
        // inventory model.
        ModelLoader.getModelLocations().stream().filter(l -> !l.equals(inv("absolute_energy_cube"))).forEach(l -> models.func_82595_a(l, baked));
        var log = (SimpleLogger) LogManager.getLogger("MekanismExtras");
        var out = new ByteArrayOutputStream();
        log.setLevel(Level.INFO);
        // The mod's logger writes to a buffer at INFO only around the bake, then goes back to
        // ERROR on System.err.
        log.setStream(new PrintStream(out));
        proxy.onModelBake(new ModelBakeEvent(models));
        log.setLevel(Level.ERROR);
        log.setStream(System.err);
        assertTrue(out.toString().contains("Missing baked inventory model for " + inv("absolute_energy_cube")));
        // The missing location stays absent instead of being filled with a wrapper.
        assertNull(models.func_82594_a(inv("absolute_energy_cube")));
        // A machine keeps its last tier's wrapper
        assertSame(ExtraRenderTierChemicalDissolutionChamberItem.model, models.func_82594_a(inv("infinite_dissolution_chamber")));
    }
}
