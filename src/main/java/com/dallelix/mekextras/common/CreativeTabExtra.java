/*
 * Defines a creative tab labelled mekanism_extras whose overridden func_78016_d returns a new
 * INFINITE_CONTROL_CIRCUIT stack on each call.
 */
package com.dallelix.mekextras.common;

import com.dallelix.mekextras.common.registries.ExtraItems;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

/**
 * 创造模式物品栏
 */
public class CreativeTabExtra extends CreativeTabs {

    public CreativeTabExtra() {
        super("mekanism_extras");
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ExtraItems.INFINITE_CONTROL_CIRCUIT);
    }
}
