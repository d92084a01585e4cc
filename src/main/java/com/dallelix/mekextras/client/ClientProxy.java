/*
 * Client-side proxy that sets up how the mod's blocks, items and tile entities look and which
 * screen each tile opens. The constructor subscribes the instance to the Forge event bus so that
 * onModelBake runs. init turns on Mekanism's selection wireframe for this namespace and installs
 * tint handlers that animate the four fluid tank tiers. registerRenders gives each mod item an
 * inventory model and, for some machines, a tile-entity item renderer. onModelBake later finds
 * those same inventory models in the baked registry, wraps them, and passes each wrapper to the
 * matching item renderer, so the two methods must classify items the same way. getClientGui
 * chooses a screen from the tile type and otherwise falls back to Mekanism's own proxy.
 */
package com.dallelix.mekextras.client;

import com.dallelix.mekextras.client.gui.GuiExtraAdvancedElectricPump;
import com.dallelix.mekextras.client.gui.GuiExtraChemicalInfuser;
import com.dallelix.mekextras.client.gui.GuiExtraChemicalOxidizer;
import com.dallelix.mekextras.client.gui.GuiExtraChemicalTank;
import com.dallelix.mekextras.client.gui.GuiExtraChemicalWasher;
import com.dallelix.mekextras.client.gui.GuiExtraCrystallizer;
import com.dallelix.mekextras.client.gui.GuiExtraDissolutionChamber;
import com.dallelix.mekextras.client.gui.GuiExtraEnergyCube;
import com.dallelix.mekextras.client.gui.GuiExtraFactory;
import com.dallelix.mekextras.client.gui.GuiExtraFluidTank;
import com.dallelix.mekextras.client.gui.GuiExtraInductionMatrix;
import com.dallelix.mekextras.client.gui.GuiExtraIsotopicCentrifuge;
import com.dallelix.mekextras.client.gui.GuiExtraNutritionalLiquifier;
import com.dallelix.mekextras.client.gui.GuiExtraOrganicFarm;
import com.dallelix.mekextras.client.gui.GuiExtraReactorController;
import com.dallelix.mekextras.client.gui.GuiExtraReactorLogicAdapter;
import com.dallelix.mekextras.client.render.item.ExtraRenderTierChemicalDissolutionChamberItem;
import com.dallelix.mekextras.client.render.item.ExtraRenderTierIsotopicCentrifugeItem;
import com.dallelix.mekextras.client.render.item.ExtraRenderTierNutritionalLiquifierItem;
import com.dallelix.mekextras.client.render.item.RenderExtraEnergyCubeItem;
import com.dallelix.mekextras.client.render.item.RenderExtraFluidTankItem;
import com.dallelix.mekextras.client.render.tileentity.ExtraRenderLogisticalTransporter;
import com.dallelix.mekextras.client.render.tileentity.ExtraRenderMechanicalPipe;
import com.dallelix.mekextras.client.render.tileentity.ExtraRenderPressurizedTube;
import com.dallelix.mekextras.client.render.tileentity.ExtraRenderThermodynamicConductor;
import com.dallelix.mekextras.client.render.tileentity.ExtraRenderTierChemicalDissolutionChamber;
import com.dallelix.mekextras.client.render.tileentity.ExtraRenderTierIsotopicCentrifuge;
import com.dallelix.mekextras.client.render.tileentity.ExtraRenderTierNutritionalLiquifier;
import com.dallelix.mekextras.client.render.tileentity.ExtraRenderUniversalCable;
import com.dallelix.mekextras.client.render.tileentity.RenderExtraBin;
import com.dallelix.mekextras.client.render.tileentity.RenderExtraEnergyCube;
import com.dallelix.mekextras.client.render.tileentity.RenderExtraFluidTank;
import com.dallelix.mekextras.client.render.tileentity.RenderExtraMachine;
import com.dallelix.mekextras.client.render.tileentity.RenderExtraNaquadahReactor;
import com.dallelix.mekextras.common.CommonProxy;
import com.dallelix.mekextras.common.block.BlockExtraEnergyCube;
import com.dallelix.mekextras.common.block.BlockExtraFluidTank;
import com.dallelix.mekextras.common.block.BlockExtraTransmitter;
import com.dallelix.mekextras.common.item.ItemBlockExtraMachine;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tile.TileEntityExtraBin;
import com.dallelix.mekextras.common.tile.TileEntityExtraChemicalTank;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;
import com.dallelix.mekextras.common.tile.TileEntityExtraFluidTank;
import com.dallelix.mekextras.common.tile.factory.TileEntityExtraFactory;
import com.dallelix.mekextras.common.tile.machine.TileEntityAdvancedElectricPump;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalInfuser;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalOxidizer;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalWasher;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraCrystallizer;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraDissolutionChamber;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraIsotopicCentrifuge;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraNutritionalLiquifier;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraOrganicFarm;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCasing;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorLogicAdapter;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraLogisticalTransporter;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraMechanicalPipe;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraPressurizedTube;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraThermodynamicConductor;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraUniversalCable;

import java.util.Arrays;

import mekanism.client.MekanismClient;
import mekanism.client.render.item.ItemLayerWrapper;
import mekanism.common.Mekanism;
import mekanism.common.config.MekanismConfig;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.IRegistry;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    /**
     * Used only by onModelBake, for the missing-model warning and the final count of bound models.
     */
    private static final Logger LOGGER = LogManager.getLogger("MekanismExtras");

    public ClientProxy() {
        // Without this registration, ModelBakeEvent never reaches onModelBake and no inventory
        // model is wrapped for the custom item renderers.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Appends this mod's namespace to Mekanism's selection-box mod id whitelist if it is not already present.
     * A new array is written back only when the entry is missing.
     */
    private static void ensureSelectionWireframeNamespace() {
        String[] prev = MekanismConfig.current().client.jsonSelectionBoxModIdWhitelist.get();
        // A null whitelist is treated as empty and gets a one-element array holding only this
        // namespace.
        if (prev != null) {
            for (String s : prev) {
                // The match ignores case, so an entry with different capitalisation already counts
                // as present and nothing is appended.
                if ("mekanism_extras".equalsIgnoreCase(s)) {
                    return;
                }
            }
        }
        // The array grows by exactly one slot: a two-entry whitelist is copied to length 3 and the
        // namespace goes into index 2.
        int oldLen = prev == null ? 0 : prev.length;
        String[] next = Arrays.copyOf(prev == null ? new String[0] : prev, oldLen + 1);
        next[oldLen] = "mekanism_extras";
        MekanismConfig.current().client.jsonSelectionBoxModIdWhitelist.set(next);
    }

    @Override
    public void init() {
        // The wireframe is forced on whatever the user configured, and the namespace is then
        // whitelisted so the mod's blocks use it.
        MekanismConfig.current().client.enableSelectionWireframeRendering.set(true);
        ensureSelectionWireframeNamespace();
        // Block tint handler for the four fluid tank blocks. Only tint index 0 of a
        // BlockExtraFluidTank is coloured; every other case returns -1, which leaves the quad
        // untinted.
        Minecraft.func_71410_x().func_184125_al().func_186722_a((state, world, pos, tintIndex) -> {
            if (tintIndex == 0 && state.func_177230_c() instanceof BlockExtraFluidTank) {
                float animTicks;
                // Only a full World supplies the time value used here. Other block accesses fall
                // back to MekanismClient.ticksPassed, so the colour still animates, without the
                // fractional part.
                if (world instanceof World) {
                    World w = (World) world;
                    animTicks = w.func_82737_E() + Minecraft.func_71410_x().func_184121_ak();
                } else {
                    animTicks = MekanismClient.ticksPassed;
                }
                // The colour is a function of the animation time, so the tank's tint shifts as the
                // ticks advance rather than staying fixed for a tier.
                return ((BlockExtraFluidTank) state.func_177230_c()).getTier().getAdvanceTier().getDisplayColor(animTicks);
            } else {
                return -1;
            }
        }, ExtraBlocks.ABSOLUTE_FLUID_TANK, ExtraBlocks.SUPREME_FLUID_TANK, ExtraBlocks.COSMIC_FLUID_TANK, ExtraBlocks.INFINITE_FLUID_TANK);
        // Item tint handler for the same four tanks. An item stack has no world, so its time comes
        // from the wall clock in getItemAnimationTicks instead.
        Minecraft.func_71410_x().getItemColors().func_186731_a((stack, tintIndex) -> {
            if (tintIndex == 0 && stack.func_77973_b() instanceof ItemBlockExtraMachine
                && ((ItemBlockExtraMachine) stack.func_77973_b()).func_179223_d() instanceof BlockExtraFluidTank) {
                return ((BlockExtraFluidTank) ((ItemBlockExtraMachine) stack.func_77973_b()).func_179223_d()).getTier().getAdvanceTier().getDisplayColor(getItemAnimationTicks());
            } else {
                return -1;
            }
        }, ExtraBlocks.ABSOLUTE_FLUID_TANK, ExtraBlocks.SUPREME_FLUID_TANK, ExtraBlocks.COSMIC_FLUID_TANK, ExtraBlocks.INFINITE_FLUID_TANK);
    }

    private static float getItemAnimationTicks() {
        // Converts milliseconds to 20-per-second ticks inside a ten-minute window, keeping the
        // float small enough to hold fractions. Example: 1,234,567 ms % 600000 = 34,567, and
        // 34,567 / 50 = 691.34 ticks. The value wraps from 12000 back to 0 every ten minutes.
        return (System.currentTimeMillis() % 600000L) / 50F;
    }

    @Override
    public void registerTESRs() {
        // Each tile class gets one renderer. The fluid tank and the three tiered chambers share a
        // static INSTANCE, the chemical tank uses the generic RenderExtraMachine, and the rest get
        // a new instance here.
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraUniversalCable.class, new ExtraRenderUniversalCable());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraMechanicalPipe.class, new ExtraRenderMechanicalPipe());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraPressurizedTube.class, new ExtraRenderPressurizedTube());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraThermodynamicConductor.class, new ExtraRenderThermodynamicConductor());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraLogisticalTransporter.class, new ExtraRenderLogisticalTransporter());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraBin.class, new RenderExtraBin());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraEnergyCube.class, new RenderExtraEnergyCube());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraFluidTank.class, RenderExtraFluidTank.INSTANCE);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraChemicalTank.class, new RenderExtraMachine());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraDissolutionChamber.class, ExtraRenderTierChemicalDissolutionChamber.INSTANCE);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraNutritionalLiquifier.class, ExtraRenderTierNutritionalLiquifier.INSTANCE);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraIsotopicCentrifuge.class, ExtraRenderTierIsotopicCentrifuge.INSTANCE);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityExtraReactorController.class, new RenderExtraNaquadahReactor());
    }

    @Override
    public void registerRenders() {
        // Every item in the mod namespace gets its inventory model at meta 0. Machine items are
        // also sorted into custom item renderers: block type is tested first, then the registry
        // path suffix. This sorting must match hasCustomItemRenderer in onModelBake, or a renderer
        // ends up without its wrapped model.
        for (Item item : ForgeRegistries.ITEMS) {
            ResourceLocation name = item.getRegistryName();
            if (name != null && name.func_110624_b().equals("mekanism_extras")) {
                ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(name, "inventory"));
                if (item instanceof ItemBlockExtraMachine) {
                    Block block = ((ItemBlockExtraMachine) item).func_179223_d();
                    String path = name.func_110623_a();
                    if (block instanceof BlockExtraEnergyCube) {
                        item.setTileEntityItemStackRenderer(new RenderExtraEnergyCubeItem());
                    } else if (block instanceof BlockExtraFluidTank) {
                        item.setTileEntityItemStackRenderer(new RenderExtraFluidTankItem());
                    } else if (path.endsWith("_dissolution_chamber")) {
                        item.setTileEntityItemStackRenderer(new ExtraRenderTierChemicalDissolutionChamberItem());
                    } else if (path.endsWith("_nutritional_liquifier")) {
                        item.setTileEntityItemStackRenderer(new ExtraRenderTierNutritionalLiquifierItem());
                    } else if (path.endsWith("_isotopic_centrifuge")) {
                        item.setTileEntityItemStackRenderer(new ExtraRenderTierIsotopicCentrifugeItem());
                    }
                }
            }
        }
        // Mod blocks with an item register the same inventory location again, so items already
        // covered by the first loop are set twice with an identical value.
        for (Block block : ForgeRegistries.BLOCKS) {
            // Transmitters map every state to one flat tier + type model.
            if (block instanceof BlockExtraTransmitter) {
                // The state mapper is applied to any BlockExtraTransmitter, whatever its
                // namespace.
                ModelLoader.setCustomStateMapper(block, TRANSMITTER_MAPPER);
            }
            ResourceLocation name = block.getRegistryName();
            if (name != null && name.func_110624_b().equals("mekanism_extras")) {
                Item item = Item.func_150898_a(block);
                // Blocks without an item give null or the air item here, and neither gets a model.
                if (item != null && item != Items.field_190931_a) {
                    ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(name, "inventory"));
                }
            }
        }
    }

    /**
     * Being static, this is initialised when the class loads, before registerRenders uses it, even
     * though it is declared after that method.
     */
    private static final StateMapperBase TRANSMITTER_MAPPER = new StateMapperBase() {
        @Override
        protected ModelResourceLocation func_178132_a(IBlockState state) {
            // Model name is "<tier>_<transmitter type>".
            BlockExtraTransmitter block = (BlockExtraTransmitter) state.func_177230_c();
            // The cast holds because the mapper is only registered for BlockExtraTransmitter
            // blocks. Every state returns the same "normal" variant, so block state never changes
            // the model.
            String name = block.getExtraTier().getLowerName() + "_" + block.getTransmitterType().func_176610_l();
            return new ModelResourceLocation(new ResourceLocation("mekanism_extras", name), "normal");
        }
    };

    /**
     * Wraps the baked inventory models of items with custom item renderers in an {@link ItemLayerWrapper}
     * and hands the wrapper to the matching item renderer.
     */
    @SubscribeEvent
    public void onModelBake(ModelBakeEvent event) {
        IRegistry<ModelResourceLocation, IBakedModel> registry = event.getModelRegistry();
        // The fluid tank item data is cleared first, then refilled by registerModel for each tank
        // item found in the loop below.
        RenderExtraFluidTankItem.resetDisplayInts();
        int bound = 0;
        for (Item item : ForgeRegistries.ITEMS) {
            if (!(item instanceof ItemBlockExtraMachine)) {
                continue;
            }
            ResourceLocation name = item.getRegistryName();
            if (name == null || !name.func_110624_b().equals("mekanism_extras")) {
                continue;
            }
            Block block = ((ItemBlockExtraMachine) item).func_179223_d();
            String path = name.func_110623_a();
            // This test must classify items exactly as registerRenders does, so each item given a
            // custom renderer also receives its wrapper.
            boolean hasCustomItemRenderer = block instanceof BlockExtraEnergyCube
                || block instanceof BlockExtraFluidTank
                || path.endsWith("_dissolution_chamber")
                || path.endsWith("_nutritional_liquifier")
                || path.endsWith("_isotopic_centrifuge");
            if (!hasCustomItemRenderer) {
                continue;
            }
            ModelResourceLocation invLoc = new ModelResourceLocation(name, "inventory");
            // The baked model is looked up under the same inventory location that registerRenders
            // assigned.
            IBakedModel original = registry.func_82594_a(invLoc);
            if (original == null) {
                // A missing model is only logged. Nothing is bound for that item and the loop
                // continues with the next one.
                LOGGER.warn("Missing baked inventory model for {}", invLoc);
                continue;
            }
            ItemLayerWrapper wrapper = new ItemLayerWrapper(original);
            // The wrapper replaces the original in the registry, and the same wrapper object is
            // handed to the item renderer below.
            registry.func_82595_a(invLoc, wrapper);
            bound++;
            // The branch order matches registerRenders: block type before path suffix.
            if (block instanceof BlockExtraEnergyCube) {
                RenderExtraEnergyCubeItem.registerModel(item, wrapper);
            } else if (block instanceof BlockExtraFluidTank) {
                RenderExtraFluidTankItem.registerModel(item, wrapper);
            } else if (path.endsWith("_dissolution_chamber")) {
                // Each chamber renderer keeps one static model. If more than one item ends with
                // the same suffix, the last one iterated overwrites the earlier ones.
                ExtraRenderTierChemicalDissolutionChamberItem.model = wrapper;
            } else if (path.endsWith("_nutritional_liquifier")) {
                ExtraRenderTierNutritionalLiquifierItem.model = wrapper;
            } else if (path.endsWith("_isotopic_centrifuge")) {
                ExtraRenderTierIsotopicCentrifugeItem.model = wrapper;
            }
        }
        // Counts only wrappers actually installed; skipped items and items with missing models are
        // not included.
        LOGGER.info("Bound {} Mekanism Extras TESR inventory models", bound);
    }

    @Override
    public Object getClientGui(int ID, EntityPlayer player, World world, BlockPos pos) {
        // A missing tile fails every instanceof test and goes straight to the Mekanism fallback.
        // The first matching type wins, so a subclass has to be tested before its superclass.
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityExtraEnergyCube) {
            return new GuiExtraEnergyCube(player.field_71071_by, (TileEntityExtraEnergyCube) tile);
        } else if (tile instanceof TileEntityExtraFluidTank) {
            return new GuiExtraFluidTank(player.field_71071_by, (TileEntityExtraFluidTank) tile);
        } else if (tile instanceof TileEntityExtraInductionCasing) {
            return new GuiExtraInductionMatrix(player.field_71071_by, (TileEntityExtraInductionCasing) tile);
        } else if (tile instanceof TileEntityExtraCrystallizer) {
            return new GuiExtraCrystallizer(player.field_71071_by, (TileEntityExtraCrystallizer) tile);
        } else if (tile instanceof TileEntityExtraDissolutionChamber) {
            return new GuiExtraDissolutionChamber(player.field_71071_by, (TileEntityExtraDissolutionChamber) tile);
        } else if (tile instanceof TileEntityExtraChemicalWasher) {
            return new GuiExtraChemicalWasher(player.field_71071_by, (TileEntityExtraChemicalWasher) tile);
        } else if (tile instanceof TileEntityExtraChemicalInfuser) {
            return new GuiExtraChemicalInfuser(player.field_71071_by, (TileEntityExtraChemicalInfuser) tile);
        } else if (tile instanceof TileEntityExtraIsotopicCentrifuge) {
            return new GuiExtraIsotopicCentrifuge(player.field_71071_by, (TileEntityExtraIsotopicCentrifuge) tile);
        } else if (tile instanceof TileEntityExtraChemicalOxidizer) {
            return new GuiExtraChemicalOxidizer(player.field_71071_by, (TileEntityExtraChemicalOxidizer) tile);
        } else if (tile instanceof TileEntityExtraNutritionalLiquifier) {
            return new GuiExtraNutritionalLiquifier(player.field_71071_by, (TileEntityExtraNutritionalLiquifier) tile);
        } else if (tile instanceof TileEntityExtraOrganicFarm) {
            return new GuiExtraOrganicFarm(player.field_71071_by, (TileEntityExtraOrganicFarm) tile);
        } else if (tile instanceof TileEntityExtraFactory) {
            return new GuiExtraFactory(player.field_71071_by, (TileEntityExtraFactory) tile);
        } else if (tile instanceof TileEntityExtraChemicalTank) {
            return new GuiExtraChemicalTank(player.field_71071_by, (TileEntityExtraChemicalTank) tile);
        } else if (tile instanceof TileEntityExtraReactorController) {
            TileEntityExtraReactorController controller = (TileEntityExtraReactorController) tile;
            // An unformed controller gets no screen here and drops through to the checks below and
            // then to the Mekanism fallback.
            if (controller.isFormed()) {
                return new GuiExtraReactorController(player.field_71071_by, controller);
            }
        }
        // This is a separate if, so it is also reached after an unformed reactor controller.
        if (tile instanceof TileEntityExtraReactorLogicAdapter) {
            return new GuiExtraReactorLogicAdapter(player.field_71071_by, (TileEntityExtraReactorLogicAdapter) tile);
        } else if (tile instanceof TileEntityAdvancedElectricPump) {
            return new GuiExtraAdvancedElectricPump(player.field_71071_by, (TileEntityAdvancedElectricPump) tile);
        }
        // Tiles this mod does not handle go to Mekanism's proxy. The result is null when that
        // proxy is absent or also returns null.
        if (Mekanism.proxy != null) {
            Object gui = Mekanism.proxy.getClientGui(ID, player, world, pos);
            if (gui != null) {
                return gui;
            }
        }
        return null;
    }
}
