/*
 * Registers the mod's content with Forge across its loading phases. preInit sets up fluids,
 * upgrades and tiles, then subscribes this object to the Forge event bus so the block, item,
 * recipe and model handlers below receive their registry events, which Forge fires after preInit.
 * init adds the GUI handler, the world generator and tile renderers. Each phase ends by handing
 * off to the sided proxy, whose class Forge picks per side from the two names in @SidedProxy.
 */
package com.dallelix.mekextras;

import com.dallelix.mekextras.common.CommonProxy;
import com.dallelix.mekextras.common.CreativeTabExtra;
import com.dallelix.mekextras.common.ExtraGuiHandler;
import com.dallelix.mekextras.common.block.ExtraWorldGenerator;
import com.dallelix.mekextras.common.recipe.ExtraSupremeRecipes;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.registries.ExtraFluidBlocks;
import com.dallelix.mekextras.common.registries.ExtraItems;
import com.dallelix.mekextras.common.registries.ExtraUpgrades;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 模组主类
 * The mod: registers fluids, upgrades, tiles, blocks, items, recipes, the GUI handler and the
 * world generator, and hands the rest to the sided proxy.
 */
@Mod(modid = MekanismExtras.MODID, name = "Mekanism Extras", version = "1.0.0", dependencies = "required-after:mekanism")
public class MekanismExtras {

    public static final String MODID = "mekanism_extras";

    @Mod.Instance(MODID)
    public static MekanismExtras instance;

    /**
     * Forge fills this with ClientProxy on the client and CommonProxy on a dedicated server, so
     * the render steps called through it can differ per side.
     */
    @SidedProxy(clientSide = "com.dallelix.mekextras.client.ClientProxy", serverSide = "com.dallelix.mekextras.common.CommonProxy")
    public static CommonProxy proxy;

    public static final Logger logger = LogManager.getLogger("MekanismExtras");

    public static final CreativeTabs tabExtra = new CreativeTabExtra();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Fluids and gases first, so every block and item built later can refer to them.
        ExtraFluidBlocks.register();
        // Done in preInit, ahead of every registry event handler in this class.
        ExtraUpgrades.init();
        // Tiles are registered before any of them can be created or loaded.
        proxy.registerTileEntities();
        // Without this subscription none of the @SubscribeEvent methods below would run; it has to
        // happen in preInit, before Forge fires the registry events.
        MinecraftForge.EVENT_BUS.register(this);
        // The proxy's own pre-init work runs last, after the common setup above.
        proxy.preInit();
    }

    @SubscribeEvent
    public void registerBlocks(RegistryEvent.Register<Block> event) {
        ExtraBlocks.registerBlocks(event.getRegistry());
        // Fluid blocks go into the same block registry, after the mod's other blocks.
        ExtraFluidBlocks.registerBlocks(event.getRegistry());
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        // Forge fires the block event before the item event, so every block from registerBlocks
        // already exists here.
        ExtraBlocks.registerItems(event.getRegistry());
        ExtraItems.registerItems(event.getRegistry());
    }

    /**
     * Recipes look their items up by name, so they come after the item registration.
     */
    @SubscribeEvent
    public void registerRecipes(RegistryEvent.Register<IRecipe> event) {
        ExtraSupremeRecipes.register(event.getRegistry());
    }

    @SubscribeEvent
    public void registerModels(ModelRegistryEvent event) {
        // Forge fires this event only on the client, so it is passed to the proxy.
        proxy.registerRenders();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new ExtraGuiHandler());
        // Forge sorts world generators by this weight of 1.
        GameRegistry.registerWorldGenerator(new ExtraWorldGenerator(), 1);
        // The tile renderers are registered before the proxy's remaining init work.
        proxy.registerTESRs();
        proxy.init();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit();
    }
}
