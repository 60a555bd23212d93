// Stand-in for the host (Minecraft 1.20.1): a registry that answers its default entry for an unknown id.
package net.minecraft.core;

import java.util.function.Function;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public class DefaultedRegistry<T> extends Registry<T> {
    private final ResourceLocation defaultId;

    public DefaultedRegistry(ResourceKey<Registry<T>> key, ResourceLocation defaultId, @Nullable Function<ResourceLocation, T> vanillaFactory) {
        super(key, vanillaFactory);
        this.defaultId = defaultId;
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        return getOptional(id).orElseGet(() -> entries().get(defaultId));
    }
}
