package com.dallelix.mekextras.client.render.tileentity;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 机器渲染器。
 * Renderer for the machines whose look is their block model alone: it draws nothing of its own.
 */
@SideOnly(Side.CLIENT)
public class RenderExtraMachine<T extends TileEntity> extends TileEntitySpecialRenderer<T> {
}
