// Stand-in for the host (Minecraft 1.20.1): the loaded en_us translations of every namespace.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private Language() {
    }

    public static void add(Map<String, String> translations) {
        TRANSLATIONS.putAll(translations);
    }

    /** The translation of the key, or the key itself where there is none. */
    public static String get(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
