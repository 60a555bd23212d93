/*
 * Keeps the mod's settings in one static ConfigData object, mirrored to a pretty-printed JSON file
 * in the platform config folder. loadConfig replaces the object from the file, and every setter
 * changes one field and rewrites the whole file at once. Getters read only the in-memory object.
 */
package io.github.lorrilin.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import dev.architectury.platform.Platform;

import io.github.lorrilin.util.FetzisDisplaysOverlay;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public class FetzisDisplaysConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = Platform.getConfigFolder().resolve("fetzis_displays/fetzis-displays-config.json");

    /**
     * Starts as defaults, so getters return those values if loadConfig never ran or the file could
     * not be read.
     */
    private static ConfigData configData = new ConfigData();

    private static final String CURRENT_MOD_VERSION = "1.1.0";

    public static void loadConfig() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // An empty file makes fromJson return null, hence the fallback; fields missing
                // from the file keep ConfigData's initial values.
                configData = GSON.fromJson(reader, ConfigData.class);
                if (configData == null) {
                    configData = new ConfigData();
                }

                // A stored version that differs from CURRENT_MOD_VERSION is overwritten and saved,
                // and all other loaded values are kept.
                if (!CURRENT_MOD_VERSION.equals(configData.modVersion)) {
                    System.out.println("[Lorrilin's Displays] Config version mismatch. Updating config...");
                    configData.modVersion = CURRENT_MOD_VERSION;
                    saveConfig();
                }
            } catch (JsonSyntaxException | IOException e) {
                System.err.println("[Lorrilin's Displays] Failed to load config, using default settings.");
                e.printStackTrace();
                // configData was not replaced, so this writes the previous values (the defaults on
                // first load) over the unreadable file.
                saveConfig();
            }
        } else {
            saveConfig();
        }
    }

    public static void saveConfig() {
        try {
            // Creates the config subfolder on first save so that opening the writer does not fail
            // on a missing directory.
            if (!Files.exists(CONFIG_PATH.getParent())) {
                Files.createDirectories(CONFIG_PATH.getParent());
            }
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(configData, writer);
            }
        } catch (IOException e) {
            System.err.println("[Lorrilin's Displays] Failed to save config.");
            e.printStackTrace();
        }
    }

    public static boolean getChatMessageOnJoin() {
        return configData.chatMessageOnJoin;
    }

    public static void setChatMessageOnJoin(boolean value) {
        configData.chatMessageOnJoin = value;
        saveConfig();
    }

    public static boolean getChatMessageOnce() {
        return configData.chatMessageOnce;
    }

    public static void setChatMessageOnce(boolean value) {
        configData.chatMessageOnce = value;
        saveConfig();
    }

    public static FetzisDisplaysOverlay.HudCorner getItemGUIPos() {
        return configData.itemGUIPos;
    }

    public static void setItemGUIPos(FetzisDisplaysOverlay.HudCorner value) {
        configData.itemGUIPos = value;
        saveConfig();
    }

    /**
     * Gson writes these fields under their own names, so renaming one makes existing files fall
     * back to the default for that field.
     */
    private static class ConfigData {
        String modVersion = CURRENT_MOD_VERSION;
        String configWiki = "https://wiki.example/mod/config-settings";
        boolean chatMessageOnJoin = true;
        boolean chatMessageOnce = true;
        FetzisDisplaysOverlay.HudCorner itemGUIPos = FetzisDisplaysOverlay.HudCorner.BOTTOM_LEFT;
    }
}
