// Stand-in for Minecraft 1.12.2: a server-side player, acting through its interaction manager.
package net.minecraft.entity.player;

import net.minecraft.inventory.Container;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public final PlayerInteractionManager field_71134_c;

    public EntityPlayerMP(World world) {
        super(world);
        // This player builds its own manager; the game's player is handed one when created.
        field_71134_c = new PlayerInteractionManager(world, this);
    }

    public void func_71120_a(Container container) {
    }
}
