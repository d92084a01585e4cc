// Stand-in for Forge FML: which mods are loaded, as the launcher declares them.
package net.minecraftforge.fml.common;

import java.util.LinkedHashSet;
import java.util.Set;

public class Loader {
    private static final Set<String> LOADED = new LinkedHashSet<>();

    public static boolean isModLoaded(String modid) {
        return LOADED.contains(modid);
    }

    public static void declare(String... modids) {
        LOADED.addAll(Set.of(modids));
    }
}
