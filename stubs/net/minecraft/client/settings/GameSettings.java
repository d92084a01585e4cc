// Stand-in for Minecraft 1.12.2: game settings.
package net.minecraft.client.settings;

public class GameSettings {
    /**
     * Gives "Key" plus the code here; the game gives the key's name.
     */
    public static String func_74298_c(int key) {
        return "Key" + key;
    }
}
