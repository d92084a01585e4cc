// Stand-in for Minecraft 1.12.2: the vanilla sounds (never played).
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187638_cR = new SoundEvent();
}
