// Stand-in for Minecraft 1.12.2: a key binding.
package net.minecraft.client.settings;

public class KeyBinding {
    private final int key;

    /**
     * Description and category are dropped here; the game's binding keeps both.
     */
    public KeyBinding(String description, int key, String category) {
        this.key = key;
    }

    public int func_151463_i() {
        return key;
    }
}
