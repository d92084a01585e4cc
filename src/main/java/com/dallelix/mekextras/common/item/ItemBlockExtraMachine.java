/*
 * Gives the extra-tier machine blocks an item form whose tier, energy, gas, fluid, inventory,
 * upgrade and security data live in the stack's item data. Most methods branch on the class of the
 * block returned by func_179223_d. Energy cubes and induction cells report energy capacity, the
 * two tank kinds report stored gas or fluid, and bins opt out of security. When the block is
 * placed, restorePlacementData copies the tier onto the tile entity. Only a single-item stack also
 * passes its stored gas and the shared Mekanism placement data. The tooltip shows one of three
 * views, picked by whether the sneak key and the hand mode switch key are held, and description
 * text is resolved from the block kind or the registry path.
 */
package com.dallelix.mekextras.common.item;

import com.dallelix.mekextras.MekanismExtras;
import com.dallelix.mekextras.api.IExtraTierMachine;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.block.BlockExtraBin;
import com.dallelix.mekextras.common.block.BlockExtraChemicalTank;
import com.dallelix.mekextras.common.block.BlockExtraEnergyCube;
import com.dallelix.mekextras.common.block.BlockExtraFactory;
import com.dallelix.mekextras.common.block.BlockExtraFluidTank;
import com.dallelix.mekextras.common.block.BlockExtraInductionCell;
import com.dallelix.mekextras.common.block.BlockExtraInductionProvider;
import com.dallelix.mekextras.common.block.BlockExtraMoreMachine;
import com.dallelix.mekextras.common.block.BlockExtraWasteBarrel;
import com.dallelix.mekextras.common.tier.RWBTier;
import com.dallelix.mekextras.common.tile.TileEntityExtraChemicalTank;
import com.dallelix.mekextras.common.util.ExtraUtils;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import mekanism.api.EnumColor;
import mekanism.api.functions.ConstantPredicates;
import mekanism.api.gas.GasStack;
import mekanism.client.MekKeyHandler;
import mekanism.client.MekanismClient;
import mekanism.client.MekanismKeyHandler;
import mekanism.common.Upgrade;
import mekanism.common.base.ISustainedInventory;
import mekanism.common.base.ISustainedTank;
import mekanism.common.base.ITierItem;
import mekanism.common.capabilities.ItemCapabilityWrapper;
import mekanism.common.capabilities.energy.BasicEnergyContainer;
import mekanism.common.capabilities.energy.item.RateLimitEnergyHandler;
import mekanism.common.config.MekanismConfig;
import mekanism.common.integration.forgeenergy.ForgeEnergyItemWrapper;
import mekanism.common.item.interfaces.IItemBlockPlacementData;
import mekanism.common.security.ISecurityItem;
import mekanism.common.security.ISecurityTile;
import mekanism.common.tier.BaseTier;
import mekanism.common.util.ItemDataUtils;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismPlacementData;
import mekanism.common.util.MekanismUtils;
import mekanism.common.util.SecurityUtils;
import mekanism.common.util.StorageUtils;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemBlockExtraMachine extends ItemBlock implements ISustainedInventory, ISustainedTank, ITierItem, IItemBlockPlacementData, ISecurityItem {

    /**
     * Item data key for the stored fluid. setFluidStack and getFluidStack both use it, so a fluid
     * written by one is found by the other.
     */
    private static final String FLUID_KEY = "fluidTank";

    public ItemBlockExtraMachine(Block block) {
        super(block);
        func_77625_d(64);
        func_77637_a(MekanismExtras.tabExtra);
    }

    /**
     * Reads the tier index saved on the stack and converts it to an AdvancedTier. If the stack's
     * item is not this class, the block is null, so getDefaultTier gives 0 as the fallback.
     */
    public static AdvancedTier getTier(ItemStack stack) {
        Block block = stack.func_77973_b() instanceof ItemBlockExtraMachine ? ((ItemBlockExtraMachine) stack.func_77973_b()).func_179223_d() : null;
        return AdvancedTier.byIndex(ExtraUtils.getTierFromStack(stack, getDefaultTier(block)));
    }

    /**
     * Each supported block class exposes a tier whose getAdvanceTier ordinal is the default. The
     * tests run in order and the first match returns.
     */
    public static int getDefaultTier(Block block) {
        if (block instanceof BlockExtraEnergyCube) {
            return ((BlockExtraEnergyCube) block).getTier().getAdvanceTier().ordinal();
        }
        if (block instanceof BlockExtraFluidTank) {
            return ((BlockExtraFluidTank) block).getTier().getAdvanceTier().ordinal();
        }
        if (block instanceof BlockExtraChemicalTank) {
            return ((BlockExtraChemicalTank) block).getTier().getAdvanceTier().ordinal();
        }
        if (block instanceof BlockExtraWasteBarrel) {
            return ((BlockExtraWasteBarrel) block).getTier().getAdvanceTier().ordinal();
        }
        if (block instanceof BlockExtraBin) {
            return ((BlockExtraBin) block).getTier().getAdvanceTier().ordinal();
        }
        if (block instanceof BlockExtraFactory) {
            return ((BlockExtraFactory) block).getTier().getAdvanceTier().ordinal();
        }
        if (block instanceof BlockExtraMoreMachine) {
            return ((BlockExtraMoreMachine) block).getTier().getAdvanceTier().ordinal();
        }
        if (block instanceof BlockExtraInductionCell) {
            return ((BlockExtraInductionCell) block).getTier().getAdvanceTier().ordinal();
        }
        if (block instanceof BlockExtraInductionProvider) {
            return ((BlockExtraInductionProvider) block).getTier().getAdvanceTier().ordinal();
        }
        // Blocks of any other class, and null, default to tier index 0.
        return 0;
    }

    public static void setTier(ItemStack stack, AdvancedTier tier) {
        ExtraUtils.setTierOnStack(stack, tier);
    }

    /**
     * Only energy cubes and induction cells report a capacity. A result of 0 is how the durability
     * bar and the tooltip tell that an item holds no energy.
     */
    public double getEnergyCapacity(ItemStack stack) {
        Block block = func_179223_d();
        if (block instanceof BlockExtraEnergyCube) {
            return ((BlockExtraEnergyCube) block).getTier().getMaxEnergy();
        }
        if (block instanceof BlockExtraInductionCell) {
            return ((BlockExtraInductionCell) block).getTier().getMaxEnergy();
        }
        return 0;
    }

    /**
     * The rate limit is half a percent of capacity, capped at Integer.MAX_VALUE. For example, a
     * capacity of 4,000,000 gives 20,000, and a capacity of 0 gives 0.
     */
    public double getEnergyTransfer(ItemStack stack) {
        return Math.min(Integer.MAX_VALUE, getEnergyCapacity(stack) * 0.005);
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        // Only energy cubes get the energy capabilities. Induction cells report a capacity but
        // take the default providers.
        if (!(func_179223_d() instanceof BlockExtraEnergyCube)) {
            return super.initCapabilities(stack, nbt);
        }
        // The rate and capacity are passed as lambdas, so every query re-reads them from the
        // block's tier instead of fixing them when the capability is built.
        return new ItemCapabilityWrapper(stack,
              new ItemCapabilityWrapper.ItemCapability[]{new ForgeEnergyItemWrapper(), RateLimitEnergyHandler.create(() -> getEnergyTransfer(stack), () -> getEnergyCapacity(stack), BasicEnergyContainer.manualOnly, ConstantPredicates.alwaysTrue())});
    }

    public boolean showDurabilityBar(ItemStack stack) {
        // The bar is drawn only for a lone energy cube that holds some energy. Stacked cubes and
        // empty cubes show no bar.
        return func_179223_d() instanceof BlockExtraEnergyCube && stack.func_190916_E() == 1 && StorageUtils.getStoredEnergy(stack) > 0;
    }

    /**
     * Returns the fraction of capacity that is missing. With 250 stored out of 1000 it gives 1 -
     * 0.25 = 0.75. A capacity of zero or less returns 1, which avoids dividing by zero. Stored
     * energy above capacity is clamped, so the result never goes below 0.
     */
    public double getDurabilityForDisplay(ItemStack stack) {
        double capacity = getEnergyCapacity(stack);
        if (capacity <= 0) {
            return 1;
        }
        return 1 - Math.min(1, StorageUtils.getStoredEnergy(stack) / capacity);
    }

    public int getRGBDurabilityForDisplay(@Nonnull ItemStack stack) {
        // Turns the stored fraction into a value from 0 to 1/3 for the first argument. For
        // example, 0.75 missing leaves 0.25 stored, which gives about 0.083. Math.max keeps the
        // value from going negative.
        return MathHelper.func_181758_c((float) Math.max(0.0D, (1 - getDurabilityForDisplay(stack))) / 3.0F, 1.0F, 1.0F);
    }

    public int getFluidCapacity(ItemStack stack) {
        Block block = func_179223_d();
        return block instanceof BlockExtraFluidTank ? ((BlockExtraFluidTank) block).getTier().getStorage() : 0;
    }

    public int getGasCapacity(ItemStack stack) {
        Block block = func_179223_d();
        if (block instanceof BlockExtraChemicalTank) {
            BlockExtraChemicalTank tank = (BlockExtraChemicalTank) block;
            // The tier's storage is wider than int. Clamping before the cast keeps very large
            // tiers at Integer.MAX_VALUE instead of letting them wrap to a negative number.
            return (int) Math.min(Integer.MAX_VALUE, tank.getTier().getStorage());
        }
        return 0;
    }

    @Nullable
    public GasStack getGasStack(ItemStack stack) {
        // The key "gasStored" is shared with setGasStack and with the waste barrel tooltip, which
        // reads the same key in the legacy format.
        return ItemDataUtils.getStoredGas(stack, "gasStored");
    }

    public void setGasStack(ItemStack stack, @Nullable GasStack gasStack) {
        // The capacity passed is this block's gas capacity, which is 0 for anything but a chemical
        // tank.
        ItemDataUtils.setStoredGas(stack, "gasStored", gasStack, getGasCapacity(stack));
    }

    public void restorePlacementData(@Nonnull ItemStack stack, @Nonnull EntityLivingBase placer, @Nonnull World world, @Nonnull BlockPos pos, @Nonnull TileEntity tileEntity) {
        // The tier is applied first, whatever the stack size, so even a multi-item stack places a
        // tile of the right tier.
        if (tileEntity instanceof IExtraTierMachine) {
            ((IExtraTierMachine) tileEntity).setExtraTier(getTier(stack));
        }

        // For a stack of more than one item, the only other step is setting the placer as owner,
        // and the method returns early. Gas and the common placement data are not restored in that
        // case.
        if (stack.func_190916_E() > 1) {
            if (tileEntity instanceof ISecurityTile && placer != null) {
                ISecurityTile securityTile = (ISecurityTile) tileEntity;
                securityTile.getSecurity().setOwnerUUID(placer.func_110124_au());
            }
            return;
        }

        // Only chemical tanks get their gas back, and only from a single-item stack. This happens
        // before the common restoration.
        if (tileEntity instanceof TileEntityExtraChemicalTank) {
            ((TileEntityExtraChemicalTank) tileEntity).gasTank.setGas(getGasStack(stack));
        }

        // The shared Mekanism restoration runs last, after the tier and gas are already set.
        MekanismPlacementData.restoreCommon(stack, placer, tileEntity);
    }

    @Override
    public void setInventory(NBTTagList nbtTags, Object... data) {
        // The first vararg must be the ItemStack. With any other argument shape, nothing is
        // written.
        if (data.length > 0 && data[0] instanceof ItemStack) {
            ItemDataUtils.setList((ItemStack) data[0], "Items", nbtTags);
        }
    }

    @Override
    public NBTTagList getInventory(Object... data) {
        // Reads the same "Items" list that setInventory writes. Without an ItemStack as the first
        // argument, it returns null.
        if (data.length > 0 && data[0] instanceof ItemStack) {
            return ItemDataUtils.getList((ItemStack) data[0], "Items");
        }
        return null;
    }

    @Override
    public void setFluidStack(FluidStack fluidStack, Object... data) {
        if (data.length > 0 && data[0] instanceof ItemStack) {
            // The fluid is saved with Integer.MAX_VALUE as the limit passed to setStoredFluid.
            ItemDataUtils.setStoredFluid((ItemStack) data[0], FLUID_KEY, fluidStack, Integer.MAX_VALUE);
        }
    }

    @Override
    public FluidStack getFluidStack(Object... data) {
        if (data.length > 0 && data[0] instanceof ItemStack) {
            return ItemDataUtils.getStoredFluid((ItemStack) data[0], FLUID_KEY);
        }
        return null;
    }

    public boolean hasTank(Object... data) {
        // Needs a stack as the first argument. After that, only fluid and chemical tanks report a
        // tank, whatever the stack holds.
        if (data.length == 0 || !(data[0] instanceof ItemStack)) {
            return false;
        }
        Block block = func_179223_d();
        return block instanceof BlockExtraFluidTank || block instanceof BlockExtraChemicalTank;
    }

    public BaseTier getBaseTier(ItemStack stack) {
        BaseTier[] values = BaseTier.values();
        // Clamps the advanced ordinal to BaseTier's last index. An advanced tier beyond BaseTier's
        // range therefore maps to the highest base tier instead of throwing.
        return values[Math.min(getTier(stack).ordinal(), values.length - 1)];
    }

    public void setBaseTier(ItemStack stack, BaseTier tier) {
        // Going the other way, the base ordinal is used directly as the advanced index.
        setTier(stack, AdvancedTier.byIndex(tier.ordinal()));
    }

    public UUID getOwnerUUID(ItemStack stack) {
        // The owner is saved as a string. A missing key gives null.
        if (!ItemDataUtils.hasData(stack, "ownerUUID")) {
            return null;
        }
        try {
            return UUID.fromString(ItemDataUtils.getString(stack, "ownerUUID"));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    public void setOwnerUUID(ItemStack stack, UUID owner) {
        // Removing the key, rather than storing an empty value, makes getOwnerUUID and hasOwner
        // report no owner.
        if (owner == null) {
            ItemDataUtils.removeData(stack, "ownerUUID");
        } else {
            ItemDataUtils.setString(stack, "ownerUUID", owner.toString());
        }
    }

    public boolean hasOwner(ItemStack stack) {
        return getOwnerUUID(stack) != null;
    }

    public ISecurityTile.SecurityMode getSecurity(ItemStack stack) {
        // With protection turned off in the config, every stack reads as PUBLIC whatever mode it
        // has stored.
        if (!MekanismConfig.current().general.allowProtection.val()) {
            return ISecurityTile.SecurityMode.PUBLIC;
        }
        int security = ItemDataUtils.getInt(stack, "security");
        ISecurityTile.SecurityMode[] values = ISecurityTile.SecurityMode.values();
        // A stored index outside the enum's range, such as 99 or -1, falls back to PUBLIC.
        return security >= 0 && security < values.length ? values[security] : ISecurityTile.SecurityMode.PUBLIC;
    }

    public void setSecurity(ItemStack stack, ISecurityTile.SecurityMode mode) {
        // A mode is kept only while the stack has an owner; without one, any stored mode is
        // cleared. This means setOwnerUUID must be called before setSecurity, or the mode is lost.
        if (getOwnerUUID(stack) == null) {
            ItemDataUtils.removeData(stack, "security");
        } else {
            ItemDataUtils.setInt(stack, "security", mode.ordinal());
        }
    }

    public boolean hasSecurity(ItemStack stack) {
        // Bins are the only block kind here without security data or a security tooltip.
        return !(func_179223_d() instanceof BlockExtraBin);
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(@Nonnull ItemStack stack, @Nullable World world, @Nonnull List<String> tooltip, @Nonnull ITooltipFlag flag) {
        Block block = func_179223_d();
        boolean fluidTank = block instanceof BlockExtraFluidTank;
        boolean chemicalTank = block instanceof BlockExtraChemicalTank;

        if (!MekKeyHandler.getIsKeyPressed(MekanismKeyHandler.sneakKey)) {
            if (getEnergyCapacity(stack) > 0) {
                // Stored energy is shown only for a single item. Capacity is shown at any stack
                // size.
                if (stack.func_190916_E() == 1) {
                    tooltip.add(EnumColor.BRIGHT_GREEN + LangUtils.localize("tooltip.storedEnergy") + ": " + EnumColor.GREY + MekanismUtils.getEnergyDisplay(StorageUtils.getStoredEnergyForDisplay(stack)));
                }
                tooltip.add(EnumColor.INDIGO + LangUtils.localize("tooltip.capacity") + ": " + EnumColor.GREY + MekanismUtils.getEnergyDisplay(getEnergyCapacity(stack)));
            }

            if (block instanceof BlockExtraInductionProvider) {
                BlockExtraInductionProvider provider = (BlockExtraInductionProvider) block;
                tooltip.add(EnumColor.INDIGO + LangUtils.localize("tooltip.outputRate") + ": " + EnumColor.GREY + MekanismUtils.getEnergyDisplay(provider.getTier().getOutput()));
            }

            if (chemicalTank) {
                // Gas is read only for a single item, so a larger stack of chemical tanks is
                // listed as empty.
                GasStack gas = stack.func_190916_E() == 1 ? getGasStack(stack) : null;
                if (gas == null) {
                    tooltip.add(EnumColor.DARK_RED + LangUtils.localize("gui.empty") + ".");
                } else {
                    tooltip.add(EnumColor.AQUA + LangUtils.localizeGasStack(gas) + ": " + EnumColor.GREY + gas.amount);
                }
                tooltip.add(EnumColor.INDIGO + LangUtils.localize("tooltip.capacity") + ": " + EnumColor.GREY + getGasCapacity(stack));
            }

            if (block instanceof BlockExtraWasteBarrel) {
                RWBTier tier = ((BlockExtraWasteBarrel) block).getTier();
                // Waste barrels read their gas in the legacy format at any stack size.
                GasStack gas = ItemDataUtils.getLegacyGas(stack, "gasStored");
                if (gas == null) {
                    tooltip.add(EnumColor.DARK_RED + LangUtils.localize("gui.empty") + ".");
                } else {
                    tooltip.add(EnumColor.AQUA + LangUtils.localizeGasStack(gas) + ": " + EnumColor.GREY + gas.amount);
                }
                // A storage of Integer.MAX_VALUE is shown as infinite instead of as a number. The
                // fluid tank lines below follow the same rule.
                tooltip.add(EnumColor.INDIGO + LangUtils.localize("tooltip.capacity") + ": " + EnumColor.GREY + (tier.getStorage() == Integer.MAX_VALUE ? LangUtils.localize("gui.infinite") : tier.getStorage()));
            }

            if (fluidTank) {
                FluidStack fluid = stack.func_190916_E() == 1 ? getFluidStack(stack) : null;
                if (fluid == null) {
                    tooltip.add(EnumColor.DARK_RED + LangUtils.localize("gui.empty") + ".");
                } else {
                    String amount = fluid.amount == Integer.MAX_VALUE ? LangUtils.localize("gui.infinite") : fluid.amount + "mB";
                    tooltip.add(EnumColor.AQUA + LangUtils.localizeFluidStack(fluid) + ": " + EnumColor.GREY + amount);
                }

                int cap = getFluidCapacity(stack);
                tooltip.add(EnumColor.INDIGO + LangUtils.localize("tooltip.capacity") + ": " + EnumColor.GREY + (cap == Integer.MAX_VALUE ? LangUtils.localize("gui.infinite") : cap + " mB"));
            }

            // These two hint lines name the keys that open the detail view and the description
            // view.
            tooltip.add(LangUtils.localize("tooltip.hold") + " " + EnumColor.INDIGO + GameSettings.func_74298_c(MekanismKeyHandler.sneakKey.func_151463_i()) + EnumColor.GREY + " " + LangUtils.localize("tooltip.forDetails") + ".");
            tooltip.add(LangUtils.localize("tooltip.hold") + " " + EnumColor.AQUA + GameSettings.func_74298_c(MekanismKeyHandler.sneakKey.func_151463_i()) + EnumColor.GREY + " " + LangUtils.localize("tooltip.and") + " " + EnumColor.AQUA + GameSettings.func_74298_c(MekanismKeyHandler.handModeSwitchKey.func_151463_i()) + EnumColor.GREY + " " + LangUtils.localize("tooltip.forDesc") + ".");
        } else if (!MekKeyHandler.getIsKeyPressed(MekanismKeyHandler.handModeSwitchKey)) {
            if (hasSecurity(stack)) {
                // The owner's display name is looked up by UUID in the client-side map.
                tooltip.add(SecurityUtils.getOwnerDisplay(Minecraft.func_71410_x().field_71439_g, MekanismClient.clientUUIDMap.get(getOwnerUUID(stack))));
                tooltip.add(EnumColor.GREY + LangUtils.localize("gui.security") + ": " + SecurityUtils.getSecurityDisplay(stack, Side.CLIENT));
                if (SecurityUtils.isOverridden(stack, Side.CLIENT)) {
                    tooltip.add(EnumColor.RED + "(" + LangUtils.localize("gui.overridden") + ")");
                }
            }

            if (block instanceof BlockExtraWasteBarrel) {
                GasStack gas = ItemDataUtils.getLegacyGas(stack, "gasStored");
                if (gas != null) {
                    tooltip.add(EnumColor.PINK + LangUtils.localizeGasStack(gas) + ": " + EnumColor.GREY + gas.amount);
                }
            }

            if (getEnergyCapacity(stack) > 0 && stack.func_190916_E() == 1) {
                tooltip.add(EnumColor.BRIGHT_GREEN + LangUtils.localize("tooltip.storedEnergy") + ": " + EnumColor.GREY + MekanismUtils.getEnergyDisplay(StorageUtils.getStoredEnergyForDisplay(stack)));
            }

            if (chemicalTank) {
                GasStack gas = stack.func_190916_E() == 1 ? getGasStack(stack) : null;
                if (gas != null) {
                    tooltip.add(EnumColor.PINK + LangUtils.localizeGasStack(gas) + ": " + EnumColor.GREY + gas.amount);
                }
            }

            // The fluid line appears only for blocks that are not fluid tanks. A fluid tank
            // already shows its fluid in the summary view.
            FluidStack fluid = stack.func_190916_E() == 1 ? getFluidStack(stack) : null;
            if (fluid != null && !fluidTank) {
                tooltip.add(EnumColor.PINK + LangUtils.localizeFluidStack(fluid) + ": " + EnumColor.GREY + fluid.amount + "mB");
            }

            // Every block kind except the waste barrel gets an inventory line. It reads yes only
            // when the saved list exists and has entries.
            if (!(block instanceof BlockExtraWasteBarrel)) {
                NBTTagList inventory = getInventory(stack);
                tooltip.add(EnumColor.AQUA + LangUtils.localize("tooltip.inventory") + ": " + EnumColor.GREY + LangUtils.transYesNo(inventory != null && inventory.func_74745_c() != 0));
            }

            if (Upgrade.hasUpgradeData(ItemDataUtils.getDataMapIfPresent(stack))) {
                // Each installed upgrade is listed. A multiplier is shown only for upgrades that
                // can multiply.
                Upgrade.buildComponentMap(ItemDataUtils.getDataMapIfPresent(stack)).forEach((upgrade, amount) -> tooltip.add(upgrade.getColor() + "- " + upgrade.getName() + (upgrade.canMultiply() ? ": " + EnumColor.GREY + "x" + amount : "")));
            }
        } else {
            tooltip.addAll(MekanismUtils.splitTooltip(getDescriptionText(block), stack));
        }
    }

    /**
     * Factories use their recipe type's description. Machines from BlockExtraMoreMachine are
     * mapped to a "tooltip." key. Every other block uses a mod key built from its block kind or
     * stripped registry path.
     */
    private String getDescriptionText(Block block) {
        if (block instanceof BlockExtraFactory) {
            return ((BlockExtraFactory) block).getRecipeType().getType().getDescription();
        }

        // A missing registry name gives an empty path. That matches no tier prefix and no machine
        // name, so it ends at the generic key.
        String path = getRegistryName() == null ? "" : getRegistryName().func_110623_a();
        if (block instanceof BlockExtraMoreMachine) {
            // For example, "supreme_chemical_washer" becomes "chemical_washer", then
            // "TierChemicalWasher", then "tooltip.TierChemicalWasher". An unmapped name falls
            // through to the lookup below.
            String machineKey = moreMachineName(baseName(path));
            if (machineKey != null) {
                return LangUtils.localize("tooltip." + machineKey);
            }
        }

        String key = "description.mekanism_extras." + descriptionBase(block, path);
        // If the func_94522_b check fails for the built key, the generic "machine" description is
        // used instead.
        if (!I18n.func_94522_b(key)) {
            key = "description.mekanism_extras.machine";
        }
        return LangUtils.localize(key);
    }

    /**
     * The storage block kinds get fixed names, so every tier of a kind shares one description key.
     * Other blocks use the registry path with its tier prefix removed.
     */
    private static String descriptionBase(Block block, String path) {
        if (block instanceof BlockExtraEnergyCube) {
            return "energy_cube";
        }
        if (block instanceof BlockExtraFluidTank) {
            return "fluid_tank";
        }
        if (block instanceof BlockExtraChemicalTank) {
            return "chemical_tank";
        }
        if (block instanceof BlockExtraBin) {
            return "bin";
        }
        if (block instanceof BlockExtraWasteBarrel) {
            return "radioactive_waste_barrel";
        }
        if (block instanceof BlockExtraInductionCell) {
            return "reinforced_induction_cell";
        }
        if (block instanceof BlockExtraInductionProvider) {
            return "reinforced_induction_provider";
        }
        return baseName(path);
    }

    private static String baseName(String path) {
        // Only the first listed prefix that matches is removed. For example, "cosmic_organic_farm"
        // becomes "organic_farm". A path with none of these prefixes comes back unchanged.
        for (String prefix : new String[]{"absolute_", "supreme_", "cosmic_", "infinite_"}) {
            if (path.startsWith(prefix)) {
                return path.substring(prefix.length());
            }
        }
        return path;
    }

    /**
     * Maps a prefix-free name to a "Tier…" key. For example, "crystallizer" gives
     * "TierChemicalCrystallizer". Any other name returns null, which sends getDescriptionText on
     * to its fallback.
     */
    private static String moreMachineName(String baseName) {
        switch (baseName) {
            case "organic_farm":
                return "TierOrganicFarm";
            case "nutritional_liquifier":
                return "TierNutritionalLiquifier";
            case "chemical_oxidizer":
                return "TierChemicalOxidizer";
            case "chemical_infuser":
                return "TierChemicalInfuser";
            case "isotopic_centrifuge":
                return "TierIsotopicCentrifuge";
            case "chemical_washer":
                return "TierChemicalWasher";
            case "crystallizer":
                return "TierChemicalCrystallizer";
            case "dissolution_chamber":
                return "TierChemicalDissolutionChamber";
            default:
                return null;
        }
    }
}
