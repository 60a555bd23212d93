// Stand-in for the host (Minecraft 1.20.1): a loot table, read from data/<ns>/loot_tables/<path>.json
// on the classpath as the server loads them. Only what the mod's tables use is read: pools with a
// fixed number of rolls, each roll giving one of the pool's item entries.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;
import standin.ClasspathResources;

public class LootTable {
    private final List<Pool> pools = new ArrayList<>();

    private record Pool(int rolls, List<Item> entries) {
    }

    /** The table under that id, or null when there is none (then nothing drops). */
    @Nullable
    public static LootTable fromClasspath(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        if (!ClasspathResources.exists(path)) {
            return null;
        }
        LootTable table = new LootTable();
        for (JsonElement pool : JsonParser.parseString(ClasspathResources.read(path)).getAsJsonObject().getAsJsonArray("pools")) {
            List<Item> entries = new ArrayList<>();
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject item = entry.getAsJsonObject();
                if (!item.get("type").getAsString().equals("minecraft:item")) {
                    throw new IllegalArgumentException("Unsupported loot entry type in " + path + ": " + item.get("type"));
                }
                entries.add(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(item.get("name").getAsString())));
            }
            // Rolls must be a plain number here, while Minecraft also takes number providers such
            // as uniform ranges, and reads conditions, functions and bonus rolls, which this stub
            // ignores.
            table.pools.add(new Pool(pool.getAsJsonObject().get("rolls").getAsInt(), entries));
        }
        return table;
    }

    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        for (Pool pool : pools) {
            for (int roll = 0; roll < pool.rolls() && !pool.entries().isEmpty(); roll++) {
                // Every entry is equally likely, while Minecraft picks by each entry's weight.
                items.add(new ItemStack(pool.entries().get((int) (random.m_188501_() * pool.entries().size()))));
            }
        }
        return items;
    }
}
