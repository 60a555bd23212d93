/*
 * Declares three key mappings, each with a translation key, a default GLFW key (period, comma or
 * right Alt) and a shared category, and registers them through Architectury's KeyMappingRegistry.
 * The tick handler polls these static fields directly on every tick.
 */
package io.github.lorrilin.util;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class FetzisDisplaysKeybinds {
    public static final KeyMapping SWITCH_ITEM_MODE = new KeyMapping(
            "key.fetzisdisplays.switch_item_mode",
            GLFW.GLFW_KEY_PERIOD,
            "key.categories.fetzisdisplays"
    );
    public static final KeyMapping SWITCH_GUI_POS = new KeyMapping(
            "key.fetzisdisplays.switch_gui_pos",
            GLFW.GLFW_KEY_COMMA,
            "key.categories.fetzisdisplays"
    );
    public static final KeyMapping TOGGLE_XZ_SPLIT = new KeyMapping(
            "key.fetzisdisplays.toggle_xz_split",
            GLFW.GLFW_KEY_RIGHT_ALT,
            "key.categories.fetzisdisplays"
    );

    public static void register() {
        KeyMappingRegistry.register(SWITCH_ITEM_MODE);
        KeyMappingRegistry.register(SWITCH_GUI_POS);
        KeyMappingRegistry.register(TOGGLE_XZ_SPLIT);
    }
}
