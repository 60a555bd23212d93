/*
 * Checks how the config file is loaded and written. With no file the defaults are written; a
 * current file is read as it stands. An older modVersion is raised to the current one, keeping its
 * values and adding missing keys, and a broken file falls back to the defaults and is replaced.
 * The tests work on the real config file, whose bytes are saved before each test and written back
 * after it.
 */
package io.github.lorrilin.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.architectury.platform.Platform;
import io.github.lorrilin.util.FetzisDisplaysOverlay.HudCorner;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
    private static final Path FILE = Platform.getConfigFolder().resolve("fetzis_displays/fetzis-displays-config.json");
    private byte[] saved;

    @BeforeEach
    void keep() throws Exception {
        // Loading first ensures the file exists before its bytes are read, since a load with no
        // file writes one.
        FetzisDisplaysConfig.loadConfig();
        saved = Files.readAllBytes(FILE);
        load("{}"); // defaults in memory, as at the game's start
    }

    @AfterEach
    void restore() throws Exception {
        Files.write(FILE, saved);
        // Reloading after the bytes are written back puts the restored values in memory too.
        FetzisDisplaysConfig.loadConfig();
    }

    /** Writes the file (or deletes it for null), loads it and answers the file as it is then. */
    private static JsonObject load(String json) throws Exception {
        if (json == null) {
            Files.delete(FILE);
        } else {
            Files.writeString(FILE, json);
        }
        FetzisDisplaysConfig.loadConfig();
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }

    private static void assertDefaults(JsonObject file) {
        assertEquals("1.1.0", file.get("modVersion").getAsString());
        assertTrue(file.get("chatMessageOnJoin").getAsBoolean());
        assertTrue(file.get("chatMessageOnce").getAsBoolean());
        assertEquals("BOTTOM_LEFT", file.get("itemGUIPos").getAsString());
        // Memory is checked as well as the file.
        assertTrue(FetzisDisplaysConfig.getChatMessageOnJoin() && FetzisDisplaysConfig.getChatMessageOnce());
        assertEquals(HudCorner.BOTTOM_LEFT, FetzisDisplaysConfig.getItemGUIPos());
    }

    @Test
    void firstLoadWritesTheDefaults() throws Exception {
        assertDefaults(load(null));
    }

    @Test
    void existingFileIsReadAndAnOldOneUpdatedKeepingItsValues() throws Exception {
        String current = "{\"modVersion\":\"1.1.0\",\"chatMessageOnJoin\":false,\"itemGUIPos\":\"TOP_RIGHT\"}";
        load(current);
        // A current file is left byte for byte even though chatMessageOnce is missing from it; the
        // missing value is simply true in memory.
        assertEquals(current, Files.readString(FILE));
        assertFalse(FetzisDisplaysConfig.getChatMessageOnJoin());
        assertTrue(FetzisDisplaysConfig.getChatMessageOnce());
        assertEquals(HudCorner.TOP_RIGHT, FetzisDisplaysConfig.getItemGUIPos());

        // An older version has its version raised, keeps chatMessageOnce false and TOP_LEFT, and
        // gains the missing chatMessageOnJoin as true.
        JsonObject file = load("{\"modVersion\":\"1.0.0\",\"chatMessageOnce\":false,\"itemGUIPos\":\"TOP_LEFT\"}");
        assertEquals("1.1.0", file.get("modVersion").getAsString());
        assertFalse(file.get("chatMessageOnce").getAsBoolean());
        assertTrue(file.get("chatMessageOnJoin").getAsBoolean());
        assertEquals("TOP_LEFT", file.get("itemGUIPos").getAsString());
        assertFalse(FetzisDisplaysConfig.getChatMessageOnce());
    }

    @Test
    void brokenFileFallsBackToDefaultsAndIsRewritten() throws Exception {
        // The unquoted key and cut-off value make this JSON unparseable.
        assertDefaults(load("{\"modVersion\": \"1.1.0\", chatMessageOnJoin: fals"));
    }
}
