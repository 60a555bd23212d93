// Stand-in for the host (Minecraft 1.20.1): the game's registries, one per key.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    private static final ResourceLocation AIR = new ResourceLocation("minecraft", "air");
    public static final DefaultedRegistry<Block> BLOCK = new DefaultedRegistry<>(Registries.f_256747_, AIR, null);
    /**
     * A minecraft item id not yet held is registered on lookup as a new plain Item; Minecraft's
     * item registry holds the vanilla items from bootstrap and adds none on lookup.
     */
    public static final DefaultedRegistry<Item> f_257033_ = new DefaultedRegistry<>(Registries.f_256913_, AIR, id -> new Item(new Item.Properties()));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.f_256922_, null);
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.f_256798_, null);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = new Registry<>(Registries.f_256954_, null);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>(Registries.f_256764_, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.f_279569_, null);
    /** The order in which the host registers the queued entries, registry by registry. */
    public static final List<Registry<?>> REGISTRATION_ORDER = List.of(BLOCK, f_257033_, BLOCK_ENTITY_TYPE, MENU, RECIPE_TYPE, RECIPE_SERIALIZER, CREATIVE_MODE_TAB);

    static {
        Blocks.bootstrap();
        Items.bootstrap();
    }

    private BuiltInRegistries() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<Registry<T>> key) {
        for (Registry<?> registry : REGISTRATION_ORDER) {
            if (registry.key().equals(key)) {
                return (Registry<T>) registry;
            }
        }
        throw new IllegalArgumentException("Unknown registry " + key.location());
    }
}
