/*
 * Defines the block state container for the extra machine block, pairing Mekanism's shared facing
 * property with a boolean active property.
 */
package com.dallelix.mekextras.common.block.states;

import com.dallelix.mekextras.common.block.BlockExtraMachine;

import mekanism.common.block.states.BlockStateFacing;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;

public class BlockStateExtraMachine extends BlockStateContainer {
    /**
     * Static, so the block and this container share one property instance.
     */
    public static final PropertyBool activeProperty = PropertyBool.func_177716_a("active");

    public BlockStateExtraMachine(BlockExtraMachine block) {
        super(block, new IProperty[]{BlockStateFacing.facingProperty, activeProperty});
    }
}
