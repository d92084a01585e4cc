/*
 * Advanced electric pump block: it names ExtraGuiIds.ADVANCED_ELECTRIC_PUMP as its GUI id, and its
 * tile factory ignores the world and meta arguments and returns a new
 * TileEntityAdvancedElectricPump on every call.
 */
package com.dallelix.mekextras.common.block;

import com.dallelix.mekextras.common.ExtraGuiIds;
import com.dallelix.mekextras.common.tile.machine.TileEntityAdvancedElectricPump;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * 高级电力抽水机方块。
 */
public class BlockExtraAdvancedElectricPump extends BlockExtraMachine {
    public BlockExtraAdvancedElectricPump() {
        super(Material.field_151573_f);
    }

    @Override
    public int getGuiId() {
        return ExtraGuiIds.ADVANCED_ELECTRIC_PUMP;
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityAdvancedElectricPump();
    }
}
