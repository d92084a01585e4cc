/*
 * Connects FML's IGuiHandler to the mod proxy. Both methods pack x, y and z into a BlockPos,
 * forward the id, player and world unchanged to MekanismExtras.proxy, and return whatever it
 * gives.
 */
package com.dallelix.mekextras.common;

import com.dallelix.mekextras.MekanismExtras;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * 扩展模组 GUI 的 FML 处理器入口
 */
public class ExtraGuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return MekanismExtras.proxy.getServerGui(ID, player, world, new BlockPos(x, y, z));
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return MekanismExtras.proxy.getClientGui(ID, player, world, new BlockPos(x, y, z));
    }
}
