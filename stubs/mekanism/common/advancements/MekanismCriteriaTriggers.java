// Stand-in for Mekanism: advancement triggers (firing one does nothing).
package mekanism.common.advancements;

import net.minecraft.entity.player.EntityPlayerMP;

public class MekanismCriteriaTriggers {
    public static final Trigger ALLOY_UPGRADE = new Trigger();

    public static class Trigger {
        public void trigger(EntityPlayerMP player) {
        }
    }
}
