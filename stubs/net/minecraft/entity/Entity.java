// Stand-in for Minecraft 1.12.2: an entity with a position, motion and rotation.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class Entity {
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    private final UUID uuid = UUID.randomUUID();
    private boolean sneaking;

    public Entity(World world) {
    }

    /**
     * Sets only the three coordinates, while Minecraft's setPosition also moves the bounding box.
     */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
