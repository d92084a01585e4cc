/*
 * Creates every block of the mod while the class initializes, giving each a registry name and
 * translation key under mekanism_extras plus the mod's creative tab, and records it in an
 * insertion-ordered map. Tiered families are also kept as arrays indexed by AdvancedTier ordinal,
 * while factory and transmitter blocks live only in the map and are found again by rebuilding
 * their name. registerBlocks and registerItems later walk that map in creation order. Because all
 * of this runs in static initializers, their textual order is the order of creation.
 */
package com.dallelix.mekextras.common.registries;

import com.dallelix.mekextras.MekanismExtras;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.ExtraGuiIds;
import com.dallelix.mekextras.common.block.BlockExtraAdvancedElectricPump;
import com.dallelix.mekextras.common.block.BlockExtraBin;
import com.dallelix.mekextras.common.block.BlockExtraChemicalTank;
import com.dallelix.mekextras.common.block.BlockExtraEnergyCube;
import com.dallelix.mekextras.common.block.BlockExtraFactory;
import com.dallelix.mekextras.common.block.BlockExtraFluidTank;
import com.dallelix.mekextras.common.block.BlockExtraInductionCasing;
import com.dallelix.mekextras.common.block.BlockExtraInductionCell;
import com.dallelix.mekextras.common.block.BlockExtraInductionProvider;
import com.dallelix.mekextras.common.block.BlockExtraMoreMachine;
import com.dallelix.mekextras.common.block.BlockExtraReactor;
import com.dallelix.mekextras.common.block.BlockExtraTransmitter;
import com.dallelix.mekextras.common.block.BlockExtraWasteBarrel;
import com.dallelix.mekextras.common.item.ItemBlockExtraBin;
import com.dallelix.mekextras.common.item.ItemBlockExtraMachine;
import com.dallelix.mekextras.common.tier.BTier;
import com.dallelix.mekextras.common.tier.CTTier;
import com.dallelix.mekextras.common.tier.ECTier;
import com.dallelix.mekextras.common.tier.ExtraCableTier;
import com.dallelix.mekextras.common.tier.ExtraConductorTier;
import com.dallelix.mekextras.common.tier.ExtraFactoryTier;
import com.dallelix.mekextras.common.tier.ExtraMachineTier;
import com.dallelix.mekextras.common.tier.ExtraPipeTier;
import com.dallelix.mekextras.common.tier.ExtraTransporterTier;
import com.dallelix.mekextras.common.tier.ExtraTubeTier;
import com.dallelix.mekextras.common.tier.FTTier;
import com.dallelix.mekextras.common.tier.ICTier;
import com.dallelix.mekextras.common.tier.IPTier;
import com.dallelix.mekextras.common.tier.RWBTier;
import com.dallelix.mekextras.common.tile.moremachine.ExtraMoreMachineTiles;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraLogisticalTransporter;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraMechanicalPipe;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraPressurizedTube;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraThermodynamicConductor;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraUniversalCable;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import mekanism.common.base.IFactory;
import mekanism.common.block.states.BlockStateTransmitter.TransmitterType;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * 方块注册
 * Holds every block of this mod under its registry name and hands them out by tier. A lookup
 * gives null where no such block exists.
 */
public class ExtraBlocks {

    /**
     * Every block in registration order, keyed by registry path.
     */
    private static final Map<String, Block> BLOCKS = new LinkedHashMap<>();

    /**
     * BLOCKS must stay declared above this line: static initializers run top to bottom, and an add
     * call before the map exists would throw a NullPointerException during class loading.
     */
    public static final Block NAQUADAH_ORE = add("naquadah_ore", new Block(Material.field_151576_e));
    public static final Block END_NAQUADAH_ORE = add("end_naquadah_ore", new Block(Material.field_151576_e));

    /**
     * Each family picks its own tier enum entry by the AdvancedTier ordinal, so ECTier, FTTier and
     * the rest must list their tiers in the same order as AdvancedTier.
     */
    public static final Block[] ENERGY_CUBES = tiers("energy_cube", tier -> new BlockExtraEnergyCube(ECTier.byIndex(tier.ordinal())));
    public static final Block[] FLUID_TANKS = tiers("fluid_tank", tier -> new BlockExtraFluidTank(FTTier.byIndex(tier.ordinal())));
    /**
     * These fixed indexes name AdvancedTier ordinals 0 to 3, so they hold only while the enum
     * keeps that order and has at least four values; with fewer, class loading fails on the array
     * index.
     */
    public static final Block ABSOLUTE_FLUID_TANK = FLUID_TANKS[0];
    public static final Block SUPREME_FLUID_TANK = FLUID_TANKS[1];
    public static final Block COSMIC_FLUID_TANK = FLUID_TANKS[2];
    public static final Block INFINITE_FLUID_TANK = FLUID_TANKS[3];
    public static final Block[] CHEMICAL_TANKS = tiers("chemical_tank", tier -> new BlockExtraChemicalTank(CTTier.byIndex(tier.ordinal())));
    public static final Block[] BINS = tiers("bin", tier -> new BlockExtraBin(BTier.byIndex(tier.ordinal())));
    public static final Block[] WASTE_BARRELS = tiers("radioactive_waste_barrel", tier -> new BlockExtraWasteBarrel(RWBTier.byIndex(tier.ordinal())));

    /**
     * Casing and port share one block class and differ only in the boolean passed, yet each gets
     * its own registry name and map entry.
     */
    public static final Block REINFORCED_INDUCTION_CASING = add("reinforced_induction_casing", new BlockExtraInductionCasing(false));
    public static final Block REINFORCED_INDUCTION_PORT = add("reinforced_induction_port", new BlockExtraInductionCasing(true));
    public static final Block[] INDUCTION_CELLS = tiers("induction_cell", tier -> new BlockExtraInductionCell(ICTier.byIndex(tier.ordinal())));
    public static final Block[] INDUCTION_PROVIDERS = tiers("induction_provider", tier -> new BlockExtraInductionProvider(IPTier.byIndex(tier.ordinal())));

    /**
     * All five reactor parts are one block class, with the Kind constant choosing the role.
     */
    public static final Block NAQUADAH_REACTOR_CASING = add("naquadah_reactor_casing", new BlockExtraReactor(BlockExtraReactor.Kind.CASING));
    public static final Block NAQUADAH_REACTOR_PORT = add("naquadah_reactor_port", new BlockExtraReactor(BlockExtraReactor.Kind.PORT));
    public static final Block NAQUADAH_REACTOR_CONTROLLER = add("naquadah_reactor_controller", new BlockExtraReactor(BlockExtraReactor.Kind.CONTROLLER));
    public static final Block NAQUADAH_REACTOR_LOGIC_ADAPTER = add("naquadah_reactor_logic_adapter", new BlockExtraReactor(BlockExtraReactor.Kind.LOGIC_ADAPTER));
    public static final Block NAQUADAH_REACTOR_LASER_FOCUS_MATRIX = add("naquadah_reactor_laser_focus_matrix", new BlockExtraReactor(BlockExtraReactor.Kind.LASER_FOCUS_MATRIX));

    public static final Block ADVANCED_ELECTRIC_PUMP = add("advanced_electric_pump", new BlockExtraAdvancedElectricPump());

    /**
     * Each machine family gets one block per tier, all sharing one tile factory and one GUI id;
     * for a tier whose getLowerName() returns t, this adds t_crystallizer.
     */
    public static final Block[] CRYSTALLIZERS = moreMachines("crystallizer", ExtraMoreMachineTiles::createCrystallizer, ExtraGuiIds.CRYSTALLIZER);
    public static final Block[] DISSOLUTION_CHAMBERS = moreMachines("dissolution_chamber", ExtraMoreMachineTiles::createDissolutionChamber, ExtraGuiIds.DISSOLUTION_CHAMBER);
    public static final Block[] CHEMICAL_OXIDIZERS = moreMachines("chemical_oxidizer", ExtraMoreMachineTiles::createChemicalOxidizer, ExtraGuiIds.CHEMICAL_OXIDIZER);
    public static final Block[] NUTRITIONAL_LIQUIFIERS = moreMachines("nutritional_liquifier", ExtraMoreMachineTiles::createNutritionalLiquifier, ExtraGuiIds.NUTRITIONAL_LIQUIFIER);
    public static final Block[] ORGANIC_FARMS = moreMachines("organic_farm", ExtraMoreMachineTiles::createOrganicFarm, ExtraGuiIds.ORGANIC_FARM);
    public static final Block[] CHEMICAL_WASHERS = moreMachines("chemical_washer", ExtraMoreMachineTiles::createChemicalWasher, ExtraGuiIds.CHEMICAL_WASHER);
    public static final Block[] CHEMICAL_INFUSERS = moreMachines("chemical_infuser", ExtraMoreMachineTiles::createChemicalInfuser, ExtraGuiIds.CHEMICAL_INFUSER);
    public static final Block[] ISOTOPIC_CENTRIFUGES = moreMachines("isotopic_centrifuge", ExtraMoreMachineTiles::createIsotopicCentrifuge, ExtraGuiIds.ISOTOPIC_CENTRIFUGE);

    static {
        // One factory per tier and Mekanism recipe type, named <tier>_<recipe type>_factory.
        for (IFactory.RecipeType type : IFactory.RecipeType.values()) {
            // Locale.ROOT keeps the lowercased name independent of the default locale; the
            // returned array is dropped, so these blocks are reachable only through the map, which
            // getFactoryBlock reads by rebuilding the same key.
            tiers(type.name().toLowerCase(Locale.ROOT) + "_factory", tier -> new BlockExtraFactory(ExtraFactoryTier.byIndex(tier.ordinal()), type));
        }
        // Transmitters are named <tier>_<transmitter type>, the name their models use.
        for (TransmitterType type : new TransmitterType[]{TransmitterType.UNIVERSAL_CABLE, TransmitterType.MECHANICAL_PIPE,
                TransmitterType.PRESSURIZED_TUBE, TransmitterType.THERMODYNAMIC_CONDUCTOR, TransmitterType.LOGISTICAL_TRANSPORTER}) {
            // The block receives the raw AdvancedTier, and createTransmitterTile builds a tile
            // from the same type and tier pair. Since this static block follows every field above,
            // factories and transmitters are created and registered last.
            tiers(type.func_176610_l(), tier -> new BlockExtraTransmitter(type, tier));
        }
    }

    /**
     * No instances: the class is only a static holder filled in by class initialization.
     */
    private ExtraBlocks() {
    }

    /**
     * A repeated name would replace the earlier map entry, leaving only the later block to be
     * registered; the block is returned so field initializers can keep it.
     */
    private static Block add(String name, Block block) {
        block.setRegistryName(new ResourceLocation("mekanism_extras", name));
        block.func_149663_c("mekanism_extras." + name);
        block.func_149647_a(MekanismExtras.tabExtra);
        BLOCKS.put(name, block);
        return block;
    }

    /**
     * One block per AdvancedTier, in tier order, named &lt;tier&gt;_&lt;name&gt;.
     */
    private static Block[] tiers(String name, Function<AdvancedTier, Block> factory) {
        // Sized by the tier count so index equals ordinal, which the array getters below rely on;
        // every slot is filled, so they never return null for a valid tier.
        Block[] blocks = new Block[AdvancedTier.values().length];
        for (AdvancedTier tier : AdvancedTier.values()) {
            blocks[tier.ordinal()] = add(tier.getLowerName() + "_" + name, factory.apply(tier));
        }
        return blocks;
    }

    /**
     * Adapts a machine family to tiers(): the tile factory goes unchanged to every tier's block,
     * and the ExtraMachineTier is chosen by AdvancedTier ordinal.
     */
    private static Block[] moreMachines(String name, Function<ExtraMachineTier, TileEntity> tiles, int guiId) {
        return tiers(name, tier -> new BlockExtraMoreMachine(ExtraMachineTier.byIndex(tier.ordinal()), tiles, guiId));
    }

    /**
     * Calling this triggers class initialization if nothing touched the class earlier, so every
     * block exists before the loop runs.
     */
    public static void registerBlocks(IForgeRegistry<Block> registry) {
        BLOCKS.values().forEach(registry::register);
    }

    /**
     * Bins get ItemBlockExtraBin, the ores a plain ItemBlock, every other block ItemBlockExtraMachine.
     */
    public static void registerItems(IForgeRegistry<Item> registry) {
        // One item per block, in the same order and under the block's registry name; the ores are
        // matched by identity against the two fields.
        for (Block block : BLOCKS.values()) {
            Item item = block instanceof BlockExtraBin ? new ItemBlockExtraBin(block)
                    : block == NAQUADAH_ORE || block == END_NAQUADAH_ORE ? new ItemBlock(block) : new ItemBlockExtraMachine(block);
            item.setRegistryName(block.getRegistryName());
            registry.register(item);
        }
    }

    /**
     * Array lookups by ordinal; unlike the name lookups below, these cannot miss for any
     * AdvancedTier value.
     */
    public static Block getEnergyCubeBlock(AdvancedTier tier) {
        return ENERGY_CUBES[tier.ordinal()];
    }

    public static Block getFluidTankBlock(AdvancedTier tier) {
        return FLUID_TANKS[tier.ordinal()];
    }

    public static Block getChemicalTankBlock(AdvancedTier tier) {
        return CHEMICAL_TANKS[tier.ordinal()];
    }

    public static Block getBinBlock(AdvancedTier tier) {
        return BINS[tier.ordinal()];
    }

    public static Block getWasteBarrelBlock(AdvancedTier tier) {
        return WASTE_BARRELS[tier.ordinal()];
    }

    public static Block getInductionCellBlock(AdvancedTier tier) {
        return INDUCTION_CELLS[tier.ordinal()];
    }

    public static Block getInductionProviderBlock(AdvancedTier tier) {
        return INDUCTION_PROVIDERS[tier.ordinal()];
    }

    /**
     * Converts the factory tier to its AdvancedTier and rebuilds the static block's name, e.g. a
     * type named FOO at a tier with lower name t gives t_foo_factory; a name never added yields
     * null.
     */
    public static Block getFactoryBlock(IFactory.RecipeType type, ExtraFactoryTier tier) {
        return getMoreMachineBlock(type.name().toLowerCase(Locale.ROOT) + "_factory", tier.getAdvanceTier());
    }

    /**
     * The machine name is the registry path without the tier prefix, e.g. "chemical_washer".
     */
    public static Block getMoreMachineBlock(String name, AdvancedTier tier) {
        // Plain map lookup, so an unknown name gives null rather than an exception; e.g.
        // chemical_washer at lower name t reads key t_chemical_washer.
        return BLOCKS.get(tier.getLowerName() + "_" + name);
    }

    public static Block getTransmitterBlock(TransmitterType type, AdvancedTier tier) {
        // Transmitters are stored under the tier prefix plus the type's serialized name, so the
        // generic name lookup finds them.
        return getMoreMachineBlock(type.func_176610_l(), tier);
    }

    /**
     * The tile for a transmitter block, with the numbers of its type's tier enum.
     */
    public static TileEntity createTransmitterTile(TransmitterType type, AdvancedTier tier) {
        // Each case picks its own tier enum by the AdvancedTier ordinal; the default branch covers
        // LOGISTICAL_TRANSPORTER and any other TransmitterType passed in, which also yields a
        // logistical transporter tile.
        switch (type) {
            case UNIVERSAL_CABLE:
                return new TileEntityExtraUniversalCable(ExtraCableTier.byIndex(tier.ordinal()));
            case MECHANICAL_PIPE:
                return new TileEntityExtraMechanicalPipe(ExtraPipeTier.byIndex(tier.ordinal()));
            case PRESSURIZED_TUBE:
                return new TileEntityExtraPressurizedTube(ExtraTubeTier.byIndex(tier.ordinal()));
            case THERMODYNAMIC_CONDUCTOR:
                return new TileEntityExtraThermodynamicConductor(ExtraConductorTier.byIndex(tier.ordinal()));
            default:
                return new TileEntityExtraLogisticalTransporter(ExtraTransporterTier.byIndex(tier.ordinal()));
        }
    }
}
