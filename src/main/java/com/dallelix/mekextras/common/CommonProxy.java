/*
 * Acts as the mod's shared proxy: it registers the extra tile entity classes under the
 * mekanism_extras namespace and answers GUI requests by building a server container for the tile
 * found at the requested position. registerTileEntities sends each class through the static
 * registerTileEntity helper, so all ids share one namespace. getServerGui chooses a container by
 * the tile's runtime type rather than by the GUI id. Only when none of its own types match does it
 * hand the request, id included, to Mekanism's proxy. The lifecycle and render hooks are empty
 * here, and getClientGui always yields null, so this class itself never builds a client screen.
 */
package com.dallelix.mekextras.common;

import com.dallelix.mekextras.common.inventory.container.ContainerExtraAdvancedElectricPump;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraChemicalInfuser;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraChemicalOxidizer;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraChemicalTank;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraChemicalWasher;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraCrystallizer;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraDissolutionChamber;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraEnergyCube;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraFactory;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraFluidTank;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraInductionMatrix;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraIsotopicCentrifuge;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraNutritionalLiquifier;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraOrganicFarm;
import com.dallelix.mekextras.common.inventory.container.ContainerExtraReactorController;
import com.dallelix.mekextras.common.tile.TileEntityExtraBin;
import com.dallelix.mekextras.common.tile.TileEntityExtraChemicalTank;
import com.dallelix.mekextras.common.tile.TileEntityExtraEnergyCube;
import com.dallelix.mekextras.common.tile.TileEntityExtraFluidTank;
import com.dallelix.mekextras.common.tile.TileEntityLargeCapRadioactiveWasteBarrel;
import com.dallelix.mekextras.common.tile.factory.ExtraFactoryTiles;
import com.dallelix.mekextras.common.tile.factory.TileEntityExtraFactory;
import com.dallelix.mekextras.common.tile.machine.TileEntityAdvancedElectricPump;
import com.dallelix.mekextras.common.tile.moremachine.ExtraMoreMachineTiles;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalInfuser;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalOxidizer;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraChemicalWasher;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraCrystallizer;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraDissolutionChamber;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraIsotopicCentrifuge;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraNutritionalLiquifier;
import com.dallelix.mekextras.common.tile.moremachine.TileEntityExtraOrganicFarm;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCasing;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCell;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionPort;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionProvider;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorCasing;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorLaserFocusMatrix;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorLogicAdapter;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorPort;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraLogisticalTransporter;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraMechanicalPipe;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraPressurizedTube;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraThermodynamicConductor;
import com.dallelix.mekextras.common.tile.transmitter.TileEntityExtraUniversalCable;

import mekanism.common.Mekanism;
import mekanism.common.base.IGuiProvider;
import mekanism.common.inventory.container.ContainerNull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * 通用代理
 * 集中注册 TileEntity，并接管扩展 GUI id。
 */
public class CommonProxy implements IGuiProvider {

    /**
     * 注册单个 TileEntity
     */
    protected static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String name) {
        // Builds the key as namespace plus name, so the name extra_bin becomes
        // mekanism_extras:extra_bin. Every call in registerTileEntities goes through here, so each
        // name must be unique within this one namespace, and renaming a string changes the id its
        // class is registered under.
        GameRegistry.registerTileEntity(tileEntityClass, new ResourceLocation("mekanism_extras", name));
    }

    /**
     * FML preInit 占位
     */
    public void preInit() {
    }

    /**
     * FML init 占位
     */
    public void init() {
    }

    /**
     * FML postInit 占位
     */
    public void postInit() {
    }

    /**
     * 注册扩展模组的 TileEntity
     */
    public void registerTileEntities() {
        // The order of these calls does not affect the resulting ids, since each id comes only
        // from its own name string.
        registerTileEntity(TileEntityExtraBin.class, "extra_bin");
        registerTileEntity(TileEntityExtraEnergyCube.class, "extra_energy_cube");
        registerTileEntity(TileEntityExtraFluidTank.class, "extra_fluid_tank");
        registerTileEntity(TileEntityExtraChemicalTank.class, "extra_chemical_tank");
        registerTileEntity(TileEntityLargeCapRadioactiveWasteBarrel.class, "extra_radioactive_waste_barrel");
        // Induction Matrix
        registerTileEntity(TileEntityExtraInductionCasing.class, "extra_induction_casing");
        registerTileEntity(TileEntityExtraInductionPort.class, "extra_induction_port");
        registerTileEntity(TileEntityExtraInductionCell.class, "extra_induction_cell");
        registerTileEntity(TileEntityExtraInductionProvider.class, "extra_induction_provider");
        // Reactor
        registerTileEntity(TileEntityExtraReactorCasing.class, "extra_reactor_casing");
        // The reactor parts share the extra_reactor_ prefix except the laser focus matrix, which
        // is registered as extra_laser_focus_matrix.
        registerTileEntity(TileEntityExtraReactorPort.class, "extra_reactor_port");
        registerTileEntity(TileEntityExtraReactorController.class, "extra_reactor_controller");
        registerTileEntity(TileEntityExtraReactorLogicAdapter.class, "extra_reactor_logic_adapter");
        registerTileEntity(TileEntityExtraReactorLaserFocusMatrix.class, "extra_laser_focus_matrix");
        // The tiered machines use the pattern tier_machine with the tiers absolute, supreme,
        // cosmic and infinite, four registrations for each of the eight machine types that follow,
        // for example absolute_crystallizer.
        registerTileEntity(ExtraMoreMachineTiles.CrystallizerAbsolute.class, "absolute_crystallizer");
        registerTileEntity(ExtraMoreMachineTiles.CrystallizerSupreme.class, "supreme_crystallizer");
        registerTileEntity(ExtraMoreMachineTiles.CrystallizerCosmic.class, "cosmic_crystallizer");
        registerTileEntity(ExtraMoreMachineTiles.CrystallizerInfinite.class, "infinite_crystallizer");
        registerTileEntity(ExtraMoreMachineTiles.DissolutionChamberAbsolute.class, "absolute_dissolution_chamber");
        registerTileEntity(ExtraMoreMachineTiles.DissolutionChamberSupreme.class, "supreme_dissolution_chamber");
        registerTileEntity(ExtraMoreMachineTiles.DissolutionChamberCosmic.class, "cosmic_dissolution_chamber");
        registerTileEntity(ExtraMoreMachineTiles.DissolutionChamberInfinite.class, "infinite_dissolution_chamber");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalOxidizerAbsolute.class, "absolute_chemical_oxidizer");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalOxidizerSupreme.class, "supreme_chemical_oxidizer");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalOxidizerCosmic.class, "cosmic_chemical_oxidizer");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalOxidizerInfinite.class, "infinite_chemical_oxidizer");
        registerTileEntity(ExtraMoreMachineTiles.NutritionalLiquifierAbsolute.class, "absolute_nutritional_liquifier");
        registerTileEntity(ExtraMoreMachineTiles.NutritionalLiquifierSupreme.class, "supreme_nutritional_liquifier");
        registerTileEntity(ExtraMoreMachineTiles.NutritionalLiquifierCosmic.class, "cosmic_nutritional_liquifier");
        registerTileEntity(ExtraMoreMachineTiles.NutritionalLiquifierInfinite.class, "infinite_nutritional_liquifier");
        registerTileEntity(ExtraMoreMachineTiles.OrganicFarmAbsolute.class, "absolute_organic_farm");
        registerTileEntity(ExtraMoreMachineTiles.OrganicFarmSupreme.class, "supreme_organic_farm");
        registerTileEntity(ExtraMoreMachineTiles.OrganicFarmCosmic.class, "cosmic_organic_farm");
        registerTileEntity(ExtraMoreMachineTiles.OrganicFarmInfinite.class, "infinite_organic_farm");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalWasherAbsolute.class, "absolute_chemical_washer");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalWasherSupreme.class, "supreme_chemical_washer");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalWasherCosmic.class, "cosmic_chemical_washer");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalWasherInfinite.class, "infinite_chemical_washer");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalInfuserAbsolute.class, "absolute_chemical_infuser");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalInfuserSupreme.class, "supreme_chemical_infuser");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalInfuserCosmic.class, "cosmic_chemical_infuser");
        registerTileEntity(ExtraMoreMachineTiles.ChemicalInfuserInfinite.class, "infinite_chemical_infuser");
        registerTileEntity(ExtraMoreMachineTiles.IsotopicCentrifugeAbsolute.class, "absolute_isotopic_centrifuge");
        registerTileEntity(ExtraMoreMachineTiles.IsotopicCentrifugeSupreme.class, "supreme_isotopic_centrifuge");
        registerTileEntity(ExtraMoreMachineTiles.IsotopicCentrifugeCosmic.class, "cosmic_isotopic_centrifuge");
        registerTileEntity(ExtraMoreMachineTiles.IsotopicCentrifugeInfinite.class, "infinite_isotopic_centrifuge");
        // Transmitters keep the extra_ prefix followed by the transmitter name.
        registerTileEntity(TileEntityExtraUniversalCable.class, "extra_universal_cable");
        registerTileEntity(TileEntityExtraMechanicalPipe.class, "extra_mechanical_pipe");
        registerTileEntity(TileEntityExtraPressurizedTube.class, "extra_pressurized_tube");
        registerTileEntity(TileEntityExtraThermodynamicConductor.class, "extra_thermodynamic_conductor");
        // Logistical Transporter
        registerTileEntity(TileEntityExtraLogisticalTransporter.class, "extra_logistical_transporter");
        // The pump id has no extra_ prefix: it is advanced_electric_pump.
        registerTileEntity(TileEntityAdvancedElectricPump.class, "advanced_electric_pump");
        // Factory tiers put the tier after the name, as in extra_factory_absolute, the reverse of
        // the machine pattern above.
        registerTileEntity(ExtraFactoryTiles.Absolute.class, "extra_factory_absolute");
        registerTileEntity(ExtraFactoryTiles.Supreme.class, "extra_factory_supreme");
        registerTileEntity(ExtraFactoryTiles.Cosmic.class, "extra_factory_cosmic");
        registerTileEntity(ExtraFactoryTiles.Infinite.class, "extra_factory_infinite");
        // The plain TileEntityExtraFactory class gets its own id, extra_factory, separate from the
        // four tier classes.
        registerTileEntity(TileEntityExtraFactory.class, "extra_factory");
    }

    /**
     * 注册 TESR 渲染用的占位方法
     */
    public void registerTESRs() {
    }

    /**
     * 注册客户端渲染用的占位方法
     */
    public void registerRenders() {
    }

    /**
     * 根据 GUI id 与坐标创建服务端容器。
     */
    @Override
    public Container getServerGui(int ID, EntityPlayer player, World world, BlockPos pos) {
        // The tile is fetched once and then tested against each supported type in turn. The first
        // matching branch returns, so a tile that passes more than one instanceof test gets the
        // container of the earliest branch. A null tile fails every test and goes straight to the
        // Mekanism fallback.
        TileEntity tile = world.func_175625_s(pos);
        // None of these branches reads the ID argument: any request at a position holding a
        // TileEntityExtraEnergyCube yields a ContainerExtraEnergyCube, whatever the id.
        if (tile instanceof TileEntityExtraEnergyCube) {
            // Each container takes the player's field_71071_by and the tile cast to its concrete
            // type. The cast cannot fail because the instanceof check has just passed.
            return new ContainerExtraEnergyCube(player.field_71071_by, (TileEntityExtraEnergyCube) tile);
        }
        if (tile instanceof TileEntityExtraFluidTank) {
            return new ContainerExtraFluidTank(player.field_71071_by, (TileEntityExtraFluidTank) tile);
        }
        // Only tiles passing the TileEntityExtraInductionCasing test get the matrix container
        // here. The port, cell and provider registered above have no branch of their own, so they
        // reach the fallback unless they also pass this test.
        if (tile instanceof TileEntityExtraInductionCasing) {
            return new ContainerExtraInductionMatrix(player.field_71071_by, (TileEntityExtraInductionCasing) tile);
        }
        if (tile instanceof TileEntityExtraCrystallizer) {
            return new ContainerExtraCrystallizer(player.field_71071_by, (TileEntityExtraCrystallizer) tile);
        }
        if (tile instanceof TileEntityExtraDissolutionChamber) {
            return new ContainerExtraDissolutionChamber(player.field_71071_by, (TileEntityExtraDissolutionChamber) tile);
        }
        if (tile instanceof TileEntityExtraChemicalWasher) {
            return new ContainerExtraChemicalWasher(player.field_71071_by, (TileEntityExtraChemicalWasher) tile);
        }
        if (tile instanceof TileEntityExtraChemicalInfuser) {
            return new ContainerExtraChemicalInfuser(player.field_71071_by, (TileEntityExtraChemicalInfuser) tile);
        }
        if (tile instanceof TileEntityExtraIsotopicCentrifuge) {
            return new ContainerExtraIsotopicCentrifuge(player.field_71071_by, (TileEntityExtraIsotopicCentrifuge) tile);
        }
        if (tile instanceof TileEntityExtraChemicalOxidizer) {
            return new ContainerExtraChemicalOxidizer(player.field_71071_by, (TileEntityExtraChemicalOxidizer) tile);
        }
        if (tile instanceof TileEntityExtraNutritionalLiquifier) {
            return new ContainerExtraNutritionalLiquifier(player.field_71071_by, (TileEntityExtraNutritionalLiquifier) tile);
        }
        if (tile instanceof TileEntityExtraOrganicFarm) {
            return new ContainerExtraOrganicFarm(player.field_71071_by, (TileEntityExtraOrganicFarm) tile);
        }
        if (tile instanceof TileEntityExtraFactory) {
            return new ContainerExtraFactory(player.field_71071_by, (TileEntityExtraFactory) tile);
        }
        if (tile instanceof TileEntityExtraChemicalTank) {
            return new ContainerExtraChemicalTank(player.field_71071_by, (TileEntityExtraChemicalTank) tile);
        }
        // The reactor container is offered only once the multiblock reports itself formed.
        if (tile instanceof TileEntityExtraReactorController) {
            TileEntityExtraReactorController reactor = (TileEntityExtraReactorController) tile;
            // An unformed controller gets nothing from this branch and falls through to the
            // remaining checks and then to Mekanism's proxy, so whether anything opens then
            // depends on that proxy.
            if (reactor.isFormed()) {
                return new ContainerExtraReactorController(player.field_71071_by, reactor);
            }
        }
        if (tile instanceof TileEntityExtraReactorLogicAdapter) {
            // Unlike the other branches, the logic adapter gets a ContainerNull built from the
            // player itself rather than from field_71071_by.
            return new ContainerNull(player, (TileEntityExtraReactorLogicAdapter) tile);
        }
        if (tile instanceof TileEntityAdvancedElectricPump) {
            return new ContainerExtraAdvancedElectricPump(player.field_71071_by, (TileEntityAdvancedElectricPump) tile);
        }
        // 其他方块仍交由 Mekanism 原版代理统一处理
        if (Mekanism.proxy != null) {
            // This is reached only when no extra type matched or the reactor was unformed. The
            // original ID is passed through unchanged, and the null check above keeps the call
            // from running when Mekanism.proxy is unset.
            Container gui = Mekanism.proxy.getServerGui(ID, player, world, pos);
            // A null from Mekanism's proxy falls through to the final null, so no container is
            // produced for the request.
            if (gui != null) {
                return gui;
            }
        }
        return null;
    }

    /**
     * 服务端不返回 GUI，本地另行处理。
     */
    @Override
    public Object getClientGui(int ID, EntityPlayer player, World world, BlockPos pos) {
        // ExtraGuiHandler forwards this result unchanged, so this proxy supplies no client element
        // for any id or position.
        return null;
    }
}
