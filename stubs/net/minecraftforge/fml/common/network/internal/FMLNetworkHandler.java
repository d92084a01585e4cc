// Stand-in for Forge 1.12.2: opens a mod GUI, the screen on a client world, the container on a server world.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * The server path only stores the container on the player; Forge also assigns a window id and
 * tells the client to open the screen.
 */
public class FMLNetworkHandler {
    public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (world.field_72995_K) {
            if (handler.getClientGuiElement(id, player, world, x, y, z) instanceof GuiScreen screen) {
                Minecraft.func_71410_x().func_147108_a(screen);
            }
        } else if (handler.getServerGuiElement(id, player, world, x, y, z) instanceof Container container) {
            player.field_71070_bA = container;
        }
    }
}
