// Stand-in for Minecraft 1.12.2: an open inventory screen's server side, keeping its slots.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public boolean func_75145_c(EntityPlayer player) {
        // Always true here, whereas in the game each container must decide.
        return true;
    }
}
