// Stand-in for Minecraft 1.12.2: translation from the project's en_us.lang, else the key itself.
package net.minecraft.util.text.translation;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class I18n {
    private static final Map<String, String> LANG = new HashMap<>();

    static {
        // Reads this one lang file only, and any read failure leaves every key untranslated;
        // Minecraft merges all loaded language files.
        try (InputStream in = I18n.class.getResourceAsStream("/assets/mekanism_extras/lang/en_us.lang")) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                int i = line.indexOf('=');
                if (i > 0 && !line.startsWith("#")) {
                    LANG.put(line.substring(0, i), line.substring(i + 1));
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static String func_74838_a(String key) {
        return LANG.getOrDefault(key, key);
    }

    public static boolean func_94522_b(String key) {
        return LANG.containsKey(key);
    }
}
