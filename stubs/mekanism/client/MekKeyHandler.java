// Stand-in for Mekanism: key state checks; the pressed keys are set by hand.
package mekanism.client;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.client.settings.KeyBinding;

public class MekKeyHandler {
    public static final Set<KeyBinding> pressed = new HashSet<>();

    public static boolean getIsKeyPressed(KeyBinding key) {
        return pressed.contains(key);
    }
}
