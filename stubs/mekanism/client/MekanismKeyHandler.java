// Stand-in for Mekanism: Mekanism's key bindings.
package mekanism.client;

import net.minecraft.client.settings.KeyBinding;
import org.lwjgl.input.Keyboard;

public class MekanismKeyHandler {
    public static final KeyBinding sneakKey = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.mekanism");
    public static final KeyBinding handModeSwitchKey = new KeyBinding("key.handModeSwitch", Keyboard.KEY_N, "key.mekanism");
}
