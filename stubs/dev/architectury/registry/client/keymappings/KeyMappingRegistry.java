// Stand-in for the host (Architectury API): the registered key mappings.
package dev.architectury.registry.client.keymappings;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;

public final class KeyMappingRegistry {
    private static final List<KeyMapping> MAPPINGS = new ArrayList<>();

    private KeyMappingRegistry() {
    }

    public static void register(KeyMapping mapping) {
        // Only stored here; the real method registers the mapping with the game.
        MAPPINGS.add(mapping);
    }

    public static List<KeyMapping> mappings() {
        return MAPPINGS;
    }
}
