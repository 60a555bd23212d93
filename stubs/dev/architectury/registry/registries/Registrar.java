// Stand-in for the host (Architectury API): registers entries of one registry; they are queued
// until the host fills that registry.
package dev.architectury.registry.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Registrar<T> {
    private final ResourceKey<Registry<T>> key;

    Registrar(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    public <E extends T> RegistrySupplier<E> register(ResourceLocation id, Supplier<E> supplier) {
        RegistrySupplier<E> entry = new RegistrySupplier<>(id);
        RegistrarManager.queue(key, entry, supplier);
        return entry;
    }
}
