// Stand-in for the host (Minecraft 1.20.1): a registry of entries by id, with item/block tags.
package net.minecraft.core;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new LinkedHashMap<>();
    @Nullable
    private final Function<ResourceLocation, T> vanillaFactory;

    /** vanillaFactory makes an entry for a minecraft id the stand-in does not hold, on first lookup. */
    public Registry(ResourceKey<Registry<T>> key, @Nullable Function<ResourceLocation, T> vanillaFactory) {
        this.key = key;
        this.vanillaFactory = vanillaFactory;
    }

    public ResourceKey<Registry<T>> key() {
        return key;
    }

    /**
     * Registration works at any time here, since nothing freezes the registry; Minecraft's
     * registries throw once frozen after startup.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public Optional<T> getOptional(ResourceLocation id) {
        T value = byId.get(id);
        // A missing minecraft id is created and registered on its first lookup here; Minecraft's
        // registries never add entries on lookup.
        if (value == null && vanillaFactory != null && id.m_135827_().equals("minecraft") && !id.m_135815_().isEmpty()) {
            value = register(id, vanillaFactory.apply(id));
        }
        return Optional.ofNullable(value);
    }

    @Nullable
    public T m_7745_(ResourceLocation id) {
        return getOptional(id).orElse(null);
    }

    @Nullable
    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public Map<ResourceLocation, T> entries() {
        return Collections.unmodifiableMap(byId);
    }

    public void bindTag(TagKey<T> tag, Collection<T> values) {
        tags.computeIfAbsent(tag, t -> Collections.newSetFromMap(new IdentityHashMap<>())).addAll(values);
    }

    public Set<T> getTag(TagKey<T> tag) {
        return tags.getOrDefault(tag, Set.of());
    }
}
