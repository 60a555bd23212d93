// Stand-in for the host (Minecraft 1.20.1): what a recipe accepts: items, or the items of a tag.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public final class Ingredient implements Predicate<ItemStack> {
    private final List<Object> values;

    private Ingredient(List<Object> values) {
        this.values = values;
    }

    /** The accepted items, a tag's items resolved now. */
    public ItemStack[] m_43908_() {
        // Resolved again on each call; the game keeps the array once built.
        List<ItemStack> stacks = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof ItemStack stack) {
                stacks.add(stack);
            } else {
                @SuppressWarnings("unchecked")
                TagKey<Item> tag = (TagKey<Item>) value;
                BuiltInRegistries.f_257033_.getTag(tag).forEach(item -> stacks.add(new ItemStack(item)));
            }
        }
        return stacks.toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        ItemStack[] items = m_43908_();
        // Checks resolved items, not entries: an ingredient whose only tag holds no items accepts
        // the empty stack here, while the game's, having an entry, rejects it.
        if (items.length == 0) {
            return stack.m_41619_();
        }
        for (ItemStack item : items) {
            if (stack.m_150930_(item.m_41720_())) {
                return true;
            }
        }
        return false;
    }

    public static Ingredient m_43917_(@Nullable JsonElement json) {
        if (json == null || json.isJsonNull()) {
            throw new JsonSyntaxException("Item cannot be null");
        }
        List<Object> values = new ArrayList<>();
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.isEmpty()) {
                throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            }
            array.forEach(element -> values.add(valueFromJson(element.getAsJsonObject())));
        } else {
            values.add(valueFromJson(json.getAsJsonObject()));
        }
        return new Ingredient(values);
    }

    private static Object valueFromJson(JsonObject json) {
        if (json.has("item") && json.has("tag")) {
            throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        }
        if (json.has("item")) {
            ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
            Item item = BuiltInRegistries.f_257033_.getOptional(id).orElseThrow(() -> new JsonSyntaxException("Unknown item '" + id + "'"));
            return new ItemStack(item);
        }
        if (json.has("tag")) {
            return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(json.get("tag").getAsString()));
        }
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }

    public void m_43923_(FriendlyByteBuf buf) {
        ItemStack[] items = m_43908_();
        buf.m_130130_(items.length);
        for (ItemStack item : items) {
            buf.m_130055_(item);
        }
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            values.add(buf.m_130267_());
        }
        return new Ingredient(values);
    }
}
