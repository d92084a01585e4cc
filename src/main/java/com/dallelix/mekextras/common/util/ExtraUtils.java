/*
 * Shared static helpers that machine blocks call for placement, breaking, GUI opening, drops,
 * comparator output and rotation, plus tier replacement of a block in the world. Placement picks a
 * facing from the placer's look angles, places bounding blocks, then applies the stack's placement
 * data. getDropItem builds a one-item stack and copies each kind of saved state the tile carries
 * into its NBT, so a picked-up machine keeps its contents and settings. Tier upgrades enter
 * through applyExtraTier for machines that already carry an extra tier, or applyUpstreamExtraTier
 * for ultimate machines from the base mods. Both end in replaceWithExtraTier, which swaps the
 * block, loads the old tile's saved NBT into the new tile, and puts the old block back if the swap
 * fails.
 */
package com.dallelix.mekextras.common.util;

import com.dallelix.mekextras.MekanismExtras;
import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.block.BlockExtraMachine;
import com.dallelix.mekextras.common.block.states.BlockStateExtraMachine;
import com.dallelix.mekextras.common.item.ItemBlockExtraMachine;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.tier.ExtraFactoryTier;
import com.dallelix.mekextras.common.tile.TileEntityExtraChemicalTank;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import mekanism.api.Coord4D;
import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.common.base.IActiveState;
import mekanism.common.base.IBaseTierProvider;
import mekanism.common.base.IBoundingBlock;
import mekanism.common.base.IComparatorSupport;
import mekanism.common.base.IRedstoneControl;
import mekanism.common.base.ISideConfiguration;
import mekanism.common.base.ISustainedData;
import mekanism.common.base.ISustainedInventory;
import mekanism.common.base.ISustainedTank;
import mekanism.common.base.IUpgradeTile;
import mekanism.common.block.states.BlockStateFacing;
import mekanism.common.security.ISecurityTile;
import mekanism.common.tier.BaseTier;
import mekanism.common.tile.TileEntityBin;
import mekanism.common.tile.TileEntityEnergyCube;
import mekanism.common.tile.TileEntityFluidTank;
import mekanism.common.tile.TileEntityGasTank;
import mekanism.common.tile.factory.TileEntityFactory;
import mekanism.common.tile.multiblock.TileEntityInductionCell;
import mekanism.common.tile.multiblock.TileEntityInductionProvider;
import mekanism.common.tile.prefab.TileEntityBasicBlock;
import mekanism.common.util.ItemDataUtils;
import mekanism.common.util.MekanismPlacementData;
import mekanism.common.util.SecurityUtils;
import mekanism.common.util.StorageUtils;

import mekceumoremachine.common.tile.machine.TierCrystallizer.TileEntityTierChemicalCrystallizer;
import mekceumoremachine.common.tile.machine.TierDissolution.TileEntityTierChemicalDissolutionChamber;
import mekceumoremachine.common.tile.machine.TierNutritional.TileEntityTierNutritionalLiquifier;
import mekceumoremachine.common.tile.machine.TierOrganicFarm.TileEntityTierOrganicFarm;
import mekceumoremachine.common.tile.machine.TierOxidizer.TileEntityTierChemicalOxidizer;
import mekceumoremachine.common.tile.machine.TileEntityTierChemicalInfuser;
import mekceumoremachine.common.tile.machine.TileEntityTierChemicalWasher;
import mekceumoremachine.common.tile.machine.TileEntityTierIsotopicCentrifuge;
import mekceumoremachine.common.tile.machine.TileEntityTierRadioactiveWasteBarrel;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

/**
 * Small extra-tier utilities for placement, disassembly drops, tier upgrades
 * and rotation callbacks.
 */
public class ExtraUtils {
    /**
     * NBT key that holds an AdvancedTier ordinal, both on item stacks and in migrated tile
     * snapshots. getDropItem, setTierOnStack and replaceWithExtraTier write it and
     * getTierFromStack reads it, so renaming it makes stacks saved earlier fall back to their
     * default tier.
     */
    public static final String TIER_NBT_KEY = "extraTier";

    /**
     * Holds only static helpers, so no instances are made.
     */
    private ExtraUtils() {
    }

    /**
     * Only tiles implementing IActiveState can be active; any other tile, including null
     * (instanceof is false for null), gives false.
     */
    public static boolean isActive(TileEntity tile) {
        return tile instanceof IActiveState && ((IActiveState) tile).getActive();
    }

    /**
     * Sets facing and redstone state on a freshly placed basic tile, places its bounding blocks,
     * then applies the stack's placement data through MekanismPlacementData.
     */
    public static void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityBasicBlock) {
            TileEntityBasicBlock basicTile = (TileEntityBasicBlock) tile;
            // SOUTH stays the facing when there is no placer entity.
            EnumFacing change = EnumFacing.SOUTH;
            if (placer != null) {
                // Up and down are considered only when the tile accepts both vertical facings;
                // otherwise the horizontal branch below always runs.
                if (basicTile.canSetFacing(EnumFacing.DOWN) && basicTile.canSetFacing(EnumFacing.UP)) {
                    // Pitch is rounded to whole degrees. 65 or more (looking steeply down) gives
                    // UP, -65 or less gives DOWN, and anything in between leaves SOUTH so that a
                    // horizontal facing is picked next.
                    int height = Math.round(placer.field_70125_A);
                    if (height >= 65) {
                        change = EnumFacing.UP;
                    } else if (height <= -65) {
                        change = EnumFacing.DOWN;
                    }
                }

                if (change != EnumFacing.DOWN && change != EnumFacing.UP) {
                    // Yaw is turned into a quarter-turn index: yaw 90 gives 90*4/360+0.5 = 1.5,
                    // floored to 1, so EAST. The mask with 3 keeps negative yaws in range, e.g.
                    // -90 gives -0.5, floored to -1, and -1 & 3 = 3, so WEST.
                    int side = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
                    switch (side) {
                        case 0:
                            change = EnumFacing.NORTH;
                            break;
                        case 1:
                            change = EnumFacing.EAST;
                            break;
                        case 2:
                            change = EnumFacing.SOUTH;
                            break;
                        default:
                            change = EnumFacing.WEST;
                    }
                }
            }

            basicTile.facing = change;
            // Stores whether the position receives any redstone power at the moment of placement.
            basicTile.redstone = world.func_175687_A(pos) > 0;
            if (tile instanceof IBoundingBlock) {
                IBoundingBlock boundingBlock = (IBoundingBlock) tile;
                IBoundingBlock.PlacementResult result = boundingBlock.tryPlaceBoundingBlocks(world, Coord4D.get(tile));
                // LEGACY results fall back to the tile's own onPlace. BLOCKED removes the tile and
                // sets the position to air, then returns early so placement data is not applied to
                // a block that no longer exists.
                if (result == IBoundingBlock.PlacementResult.LEGACY) {
                    boundingBlock.onPlace();
                } else if (result == IBoundingBlock.PlacementResult.BLOCKED) {
                    world.func_175713_t(pos);
                    world.func_175698_g(pos);
                    return;
                }
            }
        }

        // Reached for any tile type, and also when there is no tile, unless bounding-block
        // placement was blocked.
        MekanismPlacementData.apply(world, pos, placer, stack);
    }

    /**
     * Removes bounding blocks when the tile has them; when removeBoundingBlocks returns false, the
     * tile's onBreak hook runs instead.
     */
    public static void breakBlock(World world, @Nonnull BlockPos pos, @Nonnull IBlockState state) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof IBoundingBlock) {
            IBoundingBlock boundingBlock = (IBoundingBlock) tile;
            if (!boundingBlock.removeBoundingBlocks(world, pos)) {
                boundingBlock.onBreak();
            }
        }
    }

    /**
     * Returns true when the click is consumed: either access was denied (after the no-access
     * message) or the GUI was opened. It returns false when there is no tile, guiId is negative,
     * or the player is sneaking, which leaves the click to other handling.
     */
    public static boolean onBlockActivated(Block block, int guiId, World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile == null) {
            return false;
        }

        if (!SecurityUtils.canAccess(player, tile)) {
            SecurityUtils.displayNoAccess(player);
            return true;
        }

        if (guiId >= 0 && !player.func_70093_af()) {
            player.openGui(MekanismExtras.instance, guiId, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            return true;
        }
        return false;
    }

    /**
     * Builds the drop as a single item with metadata 0 and writes the tile's state into the
     * stack's NBT, one block per capability. Most blocks require the item to be an
     * ItemBlockExtraMachine or to implement the matching sustained interface, and skip silently
     * otherwise.
     */
    public static ItemStack getDropItem(Block block, @Nonnull IBlockState state, @Nonnull IBlockAccess world, @Nonnull BlockPos pos) {
        ItemStack itemStack = new ItemStack(block, 1, 0);
        // A tag is created first so the tier write below always has a compound to write into.
        if (!itemStack.func_77942_o()) {
            itemStack.func_77982_d(new NBTTagCompound());
        }

        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof IExtraTierMachine) {
            // The tier is saved by ordinal, so reordering AdvancedTier changes the tier that
            // stacks saved earlier restore to.
            itemStack.func_77978_p().func_74768_a(TIER_NBT_KEY, ((IExtraTierMachine) tile).getExtraTier().ordinal());
        }

        if (tile instanceof ISustainedInventory && itemStack.func_77973_b() instanceof ISustainedInventory) {
            NBTTagList inventory = ((ISustainedInventory) tile).getInventory();
            // A null or empty inventory is not written, so the stack gets no empty item list.
            if (inventory != null && inventory.func_74745_c() > 0) {
                ((ISustainedInventory) itemStack.func_77973_b()).setInventory(inventory, itemStack);
            }
        }

        if (tile instanceof IStrictEnergyStorage) {
            IStrictEnergyStorage storage = (IStrictEnergyStorage) tile;
            // Energy is stored both through StorageUtils and under the "energyStored" key.
            StorageUtils.setStoredEnergy(itemStack, storage.getEnergy(), storage.getMaxEnergy());
            ItemDataUtils.setDouble(itemStack, "energyStored", storage.getEnergy());
        }

        if (tile instanceof TileEntityExtraChemicalTank) {
            TileEntityExtraChemicalTank tank = (TileEntityExtraChemicalTank) tile;
            Item item = itemStack.func_77973_b();
            if (item instanceof ItemBlockExtraMachine) {
                ItemBlockExtraMachine machineItem = (ItemBlockExtraMachine) item;
                // The gas is copied only for extra chemical tanks whose item is an
                // ItemBlockExtraMachine.
                machineItem.setGasStack(itemStack, tank.gasTank.getGas());
            }
        }

        if (tile instanceof ISustainedTank && itemStack.func_77973_b() instanceof ISustainedTank) {
            FluidStack fluid = ((ISustainedTank) tile).getFluidStack();
            // A null fluid (empty tank) leaves the stack without fluid data.
            if (fluid != null) {
                ((ISustainedTank) itemStack.func_77973_b()).setFluidStack(fluid, itemStack);
            }
        }

        if (tile instanceof ISustainedData) {
            ISustainedData sustainedData = (ISustainedData) tile;
            // Sustained data is written only when the item also implements ISustainedInventory.
            if (itemStack.func_77973_b() instanceof ISustainedInventory) {
                sustainedData.writeSustainedData(itemStack);
            }
        }

        if (tile instanceof IUpgradeTile) {
            IUpgradeTile upgradeTile = (IUpgradeTile) tile;
            if (itemStack.func_77973_b() instanceof ItemBlockExtraMachine) {
                // Upgrades, and below the side config and ejector, go into the stack's data map;
                // the config and ejector are each skipped when null.
                upgradeTile.writeUpgrades(ItemDataUtils.getDataMap(itemStack));
            }
        }

        if (tile instanceof ISideConfiguration) {
            ISideConfiguration sideConfig = (ISideConfiguration) tile;
            if (itemStack.func_77973_b() instanceof ItemBlockExtraMachine) {
                if (sideConfig.getConfig() != null) {
                    sideConfig.getConfig().write(ItemDataUtils.getDataMap(itemStack));
                }
                if (sideConfig.getEjector() != null) {
                    sideConfig.getEjector().write(ItemDataUtils.getDataMap(itemStack));
                }
            }
        }

        if (tile instanceof IRedstoneControl) {
            IRedstoneControl redstoneControl = (IRedstoneControl) tile;
            if (itemStack.func_77973_b() instanceof ItemBlockExtraMachine) {
                // Redstone control mode is saved by its ordinal under "controlType".
                ItemDataUtils.setInt(itemStack, "controlType", redstoneControl.getControlType().ordinal());
            }
        }

        if (tile instanceof ISecurityTile) {
            ISecurityTile securityTile = (ISecurityTile) tile;
            Item item = itemStack.func_77973_b();
            if (item instanceof ItemBlockExtraMachine) {
                ItemBlockExtraMachine itemMachine = (ItemBlockExtraMachine) item;
                // Owner and security mode are copied so the placed-back machine keeps its access
                // settings.
                itemMachine.setOwnerUUID(itemStack, securityTile.getSecurity().getOwnerUUID());
                itemMachine.setSecurity(itemStack, securityTile.getSecurity().getMode());
            }
        }

        return itemStack;
    }

    /**
     * Server-side only. Returns false for a null tier, a tile without extra-tier support, a tier
     * the machine refuses, or a tier with no target block; otherwise it returns the result of the
     * in-place replacement.
     */
    public static boolean applyExtraTier(World world, BlockPos pos, AdvancedTier tier) {
        if (world.field_72995_K || tier == null) {
            return false;
        }

        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof IExtraTierMachine)) {
            return false;
        }

        IExtraTierMachine machine = (IExtraTierMachine) tile;
        if (!machine.canInstallExtraTier(tier)) {
            return false;
        }

        Block targetBlock = machine.getBlockForTier(tier);
        return targetBlock != null && replaceWithExtraTier(world, pos, tile, targetBlock, tier);
    }

    /**
     * True only for ABSOLUTE, a non-null tile that is not already an extra-tier machine, and a
     * tile that getUpstreamAbsoluteBlock maps to a block. The world side is not checked here.
     */
    public static boolean canApplyUpstreamExtraTier(TileEntity tile, AdvancedTier tier) {
        return tile != null && tier == AdvancedTier.ABSOLUTE && !(tile instanceof IExtraTierMachine)
                && getUpstreamAbsoluteBlock(tile) != null;
    }

    /**
     * Server-side only and ABSOLUTE only. A null or unmapped tile gives a null target block, so
     * the replacement is never attempted with it.
     */
    public static boolean applyUpstreamExtraTier(World world, BlockPos pos, AdvancedTier tier) {
        if (world.field_72995_K || tier != AdvancedTier.ABSOLUTE) {
            return false;
        }

        TileEntity oldTile = world.func_175625_s(pos);
        Block targetBlock = getUpstreamAbsoluteBlock(oldTile);
        return targetBlock != null && replaceWithExtraTier(world, pos, oldTile, targetBlock, AdvancedTier.ABSOLUTE);
    }

    /**
     * Swaps the block in place for targetBlock and moves the old tile's saved state into the new
     * tile. Returns false without changes if the target is not a BlockExtraMachine or the block
     * swap fails, and restores the old block and data if the new tile is missing or fails to load.
     */
    private static boolean replaceWithExtraTier(World world, BlockPos pos, TileEntity oldTile, Block targetBlock, AdvancedTier tier) {
        if (!(targetBlock instanceof BlockExtraMachine)) {
            return false;
        }

        IBlockState oldState = world.func_180495_p(pos);
        // The original save is kept unchanged for rollback; only the copy gets the new tier keys.
        NBTTagCompound originalSnapshot = oldTile.func_189515_b(new NBTTagCompound());
        NBTTagCompound snapshot = originalSnapshot.func_74737_b();
        // The tier ordinal is written under both "tier" and TIER_NBT_KEY, so the new tile sees it
        // whichever key it reads.
        snapshot.func_74768_a("tier", tier.ordinal());
        snapshot.func_74768_a(TIER_NBT_KEY, tier.ordinal());

        EnumFacing facing = oldTile instanceof TileEntityBasicBlock ? ((TileEntityBasicBlock) oldTile).facing : EnumFacing.NORTH;
        // The new block takes only a horizontal facing: a null or vertical facing becomes NORTH,
        // e.g. an old tile facing UP turns into a NORTH-facing block. Non-basic tiles also get
        // NORTH.
        if (facing == null || facing.func_176740_k() == EnumFacing.Axis.Y) {
            facing = EnumFacing.NORTH;
        }

        // The new state starts inactive, whatever the old block's active state was.
        IBlockState targetState = targetBlock.func_176223_P().func_177226_a(BlockStateFacing.facingProperty, facing)
                .func_177226_a(BlockStateExtraMachine.activeProperty, false);
        // Flag 3 notifies neighbors and sends the change to clients. If this call fails, nothing
        // was changed, so no restore is needed.
        if (!world.func_180501_a(pos, targetState, 3)) {
            return false;
        }

        TileEntity newTile = world.func_175625_s(pos);
        // A target block without a tile cannot hold the migrated data, so the old block and its
        // data are put back.
        if (newTile == null) {
            restoreTile(world, pos, oldState, originalSnapshot);
            return false;
        }

        try {
            // NBT is loaded first, then the tier and facing are set explicitly, because the
            // snapshot carries the old facing (possibly vertical) and loading could leave other
            // tier values.
            newTile.func_145839_a(snapshot);
            if (newTile instanceof IExtraTierMachine) {
                ((IExtraTierMachine) newTile).setExtraTier(tier);
            }
            if (newTile instanceof TileEntityBasicBlock) {
                ((TileEntityBasicBlock) newTile).facing = facing;
            }
        } catch (RuntimeException exception) {
            // Only runtime exceptions are caught. The failure is logged with the target's registry
            // name, and the old block is rebuilt from the unmodified snapshot.
            MekanismExtras.logger.error("Failed to migrate a tile to {}", targetBlock.getRegistryName(), exception);
            restoreTile(world, pos, oldState, originalSnapshot);
            return false;
        }

        // After a successful swap the tile is marked dirty, clients get a block update, and
        // neighbors and comparators are notified of the new block.
        newTile.func_70296_d();
        world.func_184138_a(pos, targetState, targetState, 3);
        world.func_175685_c(pos, targetBlock, true);
        world.func_175666_e(pos, targetBlock);
        return true;
    }

    /**
     * Maps an ultimate-tier tile from the base mods to the matching absolute-tier block, or
     * returns null when no upgrade applies.
     */
    @Nullable
    private static Block getUpstreamAbsoluteBlock(@Nullable TileEntity tile) {
        // Tiles that already carry an extra tier return null here, so this path cannot upgrade
        // them again; a null tile also falls through every check to null.
        if (tile instanceof IExtraTierMachine) {
            return null;
        }

        if (tile instanceof TileEntityEnergyCube && isUltimate(tile)) {
            return ExtraBlocks.getEnergyCubeBlock(AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityFluidTank && isUltimate(tile)) {
            return ExtraBlocks.getFluidTankBlock(AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityGasTank && isUltimate(tile)) {
            return ExtraBlocks.getChemicalTankBlock(AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityBin && isUltimate(tile)) {
            return ExtraBlocks.getBinBlock(AdvancedTier.ABSOLUTE);
        }
        // Induction cells and providers are tested through their tier field's base tier rather
        // than through isUltimate.
        if (tile instanceof TileEntityInductionCell && ((TileEntityInductionCell) tile).tier.getBaseTier() == BaseTier.ULTIMATE) {
            return ExtraBlocks.getInductionCellBlock(AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityInductionProvider && ((TileEntityInductionProvider) tile).tier.getBaseTier() == BaseTier.ULTIMATE) {
            return ExtraBlocks.getInductionProviderBlock(AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityFactory && isUltimate(tile)) {
            // The factory keeps its recipe type, so an ultimate smelting factory, for example,
            // maps to the absolute factory of that same recipe type.
            return ExtraBlocks.getFactoryBlock(((TileEntityFactory) tile).getRecipeType(), ExtraFactoryTier.ABSOLUTE);
        }
        // Each tiered machine type from the more-machines mod maps to one fixed name passed to
        // getMoreMachineBlock.
        if (tile instanceof TileEntityTierChemicalDissolutionChamber && isUltimate(tile)) {
            return ExtraBlocks.getMoreMachineBlock("dissolution_chamber", AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityTierNutritionalLiquifier && isUltimate(tile)) {
            return ExtraBlocks.getMoreMachineBlock("nutritional_liquifier", AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityTierChemicalOxidizer && isUltimate(tile)) {
            return ExtraBlocks.getMoreMachineBlock("chemical_oxidizer", AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityTierChemicalCrystallizer && isUltimate(tile)) {
            return ExtraBlocks.getMoreMachineBlock("crystallizer", AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityTierOrganicFarm && isUltimate(tile)) {
            return ExtraBlocks.getMoreMachineBlock("organic_farm", AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityTierIsotopicCentrifuge && isUltimate(tile)) {
            return ExtraBlocks.getMoreMachineBlock("isotopic_centrifuge", AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityTierChemicalInfuser && isUltimate(tile)) {
            return ExtraBlocks.getMoreMachineBlock("chemical_infuser", AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityTierChemicalWasher && isUltimate(tile)) {
            return ExtraBlocks.getMoreMachineBlock("chemical_washer", AdvancedTier.ABSOLUTE);
        }
        if (tile instanceof TileEntityTierRadioactiveWasteBarrel && isUltimate(tile)) {
            return ExtraBlocks.getWasteBarrelBlock(AdvancedTier.ABSOLUTE);
        }
        return null;
    }

    /**
     * True only for IBaseTierProvider tiles whose base tier is ULTIMATE.
     */
    private static boolean isUltimate(TileEntity tile) {
        return tile instanceof IBaseTierProvider && ((IBaseTierProvider) tile).getBaseTier() == BaseTier.ULTIMATE;
    }

    /**
     * Puts the old state back and loads the untouched snapshot into whatever tile that state
     * creates. The return value of the block set is not checked, and neighbors are notified even
     * when no tile comes back.
     */
    private static void restoreTile(World world, BlockPos pos, IBlockState state, NBTTagCompound snapshot) {
        world.func_180501_a(pos, state, 3);
        TileEntity restored = world.func_175625_s(pos);
        if (restored != null) {
            restored.func_145839_a(snapshot);
            restored.func_70296_d();
        }
        world.func_184138_a(pos, state, state, 3);
        world.func_175685_c(pos, state.func_177230_c(), true);
    }

    public static String getBlockLocalizationKey(TileEntity tile) {
        // The block's translation key with ".name" appended, the form 1.12 lang files use for
        // block names.
        return tile.func_145838_q().func_149739_a() + ".name";
    }

    /**
     * Gives 0 when there is no tile or the tile does not support comparators; otherwise it gives
     * the tile's current redstone level.
     */
    public static int getComparatorInputOverride(IBlockState state, World world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof IComparatorSupport && ((IComparatorSupport) tile).supportsComparator()) {
            return ((IComparatorSupport) tile).getCurrentRedstoneLevel();
        }
        return 0;
    }

    public static EnumFacing[] getValidRotations(World world, @Nonnull BlockPos pos) {
        // Indexed by facing ordinal, with null for any facing the tile refuses. A tile that allows
        // only horizontal facings leaves slots 0 and 1 (DOWN, UP) null, and a non-basic tile
        // leaves all six null.
        EnumFacing[] valid = new EnumFacing[6];
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityBasicBlock) {
            TileEntityBasicBlock basicTile = (TileEntityBasicBlock) tile;
            for (EnumFacing dir : EnumFacing.field_82609_l) {
                if (basicTile.canSetFacing(dir)) {
                    valid[dir.ordinal()] = dir;
                }
            }
        }
        return valid;
    }

    public static boolean rotateBlock(World world, @Nonnull BlockPos pos, @Nonnull EnumFacing axis) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityBasicBlock) {
            TileEntityBasicBlock basicTile = (TileEntityBasicBlock) tile;
            // The facing changes only when the tile accepts it; otherwise the method returns false
            // and nothing changes.
            if (basicTile.canSetFacing(axis)) {
                basicTile.setFacing(axis);
                return true;
            }
        }
        return false;
    }

    public static void setTierOnStack(ItemStack stack, AdvancedTier tier) {
        // A missing tag is created first. An existing tier value is overwritten with the new
        // ordinal.
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.func_77978_p().func_74768_a(TIER_NBT_KEY, tier.ordinal());
    }

    public static int getTierFromStack(ItemStack stack, int fallback) {
        // The fallback is returned for a null stack, a stack without a tag, or a tag without the
        // tier key; e.g. an untagged stack with fallback 2 gives 2.
        if (stack != null && stack.func_77942_o() && stack.func_77978_p().func_74764_b(TIER_NBT_KEY)) {
            return stack.func_77978_p().func_74762_e(TIER_NBT_KEY);
        }
        return fallback;
    }

    public static boolean isExtraMachine(Block block) {
        return block instanceof BlockExtraMachine;
    }

    public static TextFormatting getTierFormatting(AdvancedTier tier) {
        return TextFormatting.WHITE;
    }

    public static String getTierName(AdvancedTier tier) {
        // The lookup key is "tier.mekanism_extras." followed by the tier's lower-case name,
        // translated on the side that calls it.
        return I18n.func_74838_a("tier.mekanism_extras." + tier.getLowerName());
    }

    public static IBaseTierProvider asTierProvider(TileEntity tile) {
        // Gives null when the tile, or a null tile, does not implement IBaseTierProvider.
        return tile instanceof IBaseTierProvider ? (IBaseTierProvider) tile : null;
    }
}
