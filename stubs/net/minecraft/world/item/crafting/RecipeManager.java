// Stand-in for the host (Minecraft 1.20.1): the loaded recipes, read from data/<ns>/recipes/*.json
// through the serializer registered under each file's "type".
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import standin.ClasspathResources;

public class RecipeManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Map<ResourceLocation, Recipe<?>> recipes = new TreeMap<>();

    /** The recipes of every data pack on the classpath. */
    public static RecipeManager fromClasspath() {
        Map<ResourceLocation, JsonObject> jsons = new TreeMap<>();
        for (String path : ClasspathResources.list("data", ".json")) {
            String[] parts = path.split("/", 4);
            if (parts.length == 4 && parts[2].equals("recipes")) {
                String name = parts[3].substring(0, parts[3].length() - ".json".length());
                jsons.put(new ResourceLocation(parts[1], name), JsonParser.parseString(ClasspathResources.read(path)).getAsJsonObject());
            }
        }
        RecipeManager manager = new RecipeManager();
        manager.apply(jsons);
        return manager;
    }

    /**
     * Sends these recipes to the client's manager, whose recipes they replace, as the host's recipe
     * packet does on join and reload: each written with its serializer to a buffer and read back
     * with the serializer registered under its id.
     */
    public void sendTo(RecipeManager client) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(recipes.size());
        recipes.values().forEach(recipe -> write(buf, recipe));
        client.recipes.clear();
        for (int i = buf.m_130242_(); i > 0; i--) {
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.m_7745_(new ResourceLocation(buf.readUtf()));
            ResourceLocation id = new ResourceLocation(buf.readUtf());
            client.recipes.put(id, serializer.m_8005_(id, buf));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> void write(FriendlyByteBuf buf, T recipe) {
        buf.writeUtf(BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.m_7707_()).toString());
        buf.writeUtf(recipe.m_6423_().toString());
        ((RecipeSerializer<T>) recipe.m_7707_()).m_6178_(buf, recipe);
    }

    /** Adds recipes read from JSON; one that can't be read is logged and skipped, as the game does. */
    public void apply(Map<ResourceLocation, JsonObject> jsons) {
        // Adds to the recipes already held; the game's reload replaces the whole set.
        jsons.forEach((id, json) -> {
            try {
                String type = json.get("type").getAsString();
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getOptional(new ResourceLocation(type))
                        .orElseThrow(() -> new JsonParseException("Invalid or unsupported recipe type '" + type + "'"));
                recipes.put(id, serializer.m_6729_(id, json));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        });
    }

    public Collection<Recipe<?>> getRecipes() {
        return recipes.values();
    }

    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> found = new ArrayList<>();
        for (Recipe<?> recipe : recipes.values()) {
            if (recipe.m_6671_() == type) {
                @SuppressWarnings("unchecked")
                T typed = (T) recipe;
                found.add(typed);
            }
        }
        return found;
    }

    /**
     * Matches come in id order; the game sorts them by the description id of each result item.
     */
    public <C extends Container, T extends Recipe<C>> List<T> m_44056_(RecipeType<T> type, C container, Level level) {
        List<T> found = new ArrayList<>();
        for (T recipe : this.<C, T>m_44013_(type)) {
            if (recipe.m_5818_(container, level)) {
                found.add(recipe);
            }
        }
        return found;
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return m_44056_(type, container, level).stream().findFirst();
    }
}
