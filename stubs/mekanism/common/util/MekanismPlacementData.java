// Stand-in for Mekanism: restores what a dropped machine item carries into the newly placed tile.
package mekanism.common.util;

import java.util.UUID;
import mekanism.api.energy.IStrictEnergyStorage;
import mekanism.common.Upgrade;
import mekanism.common.base.IRedstoneControl;
import mekanism.common.base.ISustainedData;
import mekanism.common.base.ISustainedInventory;
import mekanism.common.base.ISustainedTank;
import mekanism.common.base.IUpgradeTile;
import mekanism.common.item.interfaces.IItemBlockPlacementData;
import mekanism.common.security.ISecurityItem;
import mekanism.common.security.ISecurityTile;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

public class MekanismPlacementData {
    public static void apply(World world, BlockPos pos, EntityLivingBase placer, ItemStack stack) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile != null && stack.func_77973_b() instanceof IItemBlockPlacementData) {
            ((IItemBlockPlacementData) stack.func_77973_b()).restorePlacementData(stack, placer, world, pos, tile);
        }
    }

    /** Energy, inventory, fluid, upgrades, sustained data, redstone mode and owner, each when both sides support it. */
    public static void restoreCommon(ItemStack stack, EntityLivingBase placer, TileEntity tile) {
        Item item = stack.func_77973_b();
        if (tile instanceof IStrictEnergyStorage && StorageUtils.getStoredEnergy(stack) > 0) {
            ((IStrictEnergyStorage) tile).setEnergy(StorageUtils.getStoredEnergy(stack));
        }
        if (tile instanceof ISustainedInventory && item instanceof ISustainedInventory) {
            NBTTagList inventory = ((ISustainedInventory) item).getInventory(stack);
            if (inventory != null) {
                ((ISustainedInventory) tile).setInventory(inventory);
            }
        }
        if (tile instanceof ISustainedTank && item instanceof ISustainedTank) {
            FluidStack fluid = ((ISustainedTank) item).getFluidStack(stack);
            if (fluid != null) {
                ((ISustainedTank) tile).setFluidStack(fluid);
            }
        }
        if (tile instanceof IUpgradeTile && Upgrade.hasUpgradeData(ItemDataUtils.getDataMapIfPresent(stack))) {
            ((IUpgradeTile) tile).readUpgrades(ItemDataUtils.getDataMap(stack));
        }
        if (tile instanceof ISustainedData) {
            ((ISustainedData) tile).readSustainedData(stack);
        }
        if (tile instanceof IRedstoneControl && ItemDataUtils.hasData(stack, "controlType")) {
            ((IRedstoneControl) tile).setControlType(IRedstoneControl.RedstoneControl.values()[ItemDataUtils.getInt(stack, "controlType")]);
        }
        if (tile instanceof ISecurityTile) {
            UUID owner = item instanceof ISecurityItem ? ((ISecurityItem) item).getOwnerUUID(stack) : null;
            if (owner == null && placer != null) {
                owner = placer.func_110124_au();
            }
            if (owner != null) {
                ((ISecurityTile) tile).getSecurity().setOwnerUUID(owner);
            }
        }
    }
}
