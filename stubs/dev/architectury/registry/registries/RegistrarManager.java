// Stand-in for the host (Architectury API and Forge's registration): holds the submitted entries
// until the host fills the registries, registry by registry, calling each supplier once.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public final class RegistrarManager {
    private static final Map<ResourceKey<?>, Registrar<?>> REGISTRARS = new HashMap<>();
    private static final List<Pending<?>> PENDING = new ArrayList<>();
    private static final Set<ResourceKey<?>> FILLED = new HashSet<>();

    private RegistrarManager() {
    }

    @SuppressWarnings("unchecked")
    static <T> Registrar<T> get(ResourceKey<Registry<T>> key) {
        return (Registrar<T>) REGISTRARS.computeIfAbsent(key, k -> new Registrar<>(key));
    }

    static <T, E extends T> void queue(ResourceKey<Registry<T>> key, RegistrySupplier<E> entry, Supplier<? extends E> supplier) {
        Pending<T> pending = new Pending<>(key, entry, supplier);
        if (FILLED.contains(key)) {
            pending.register();
        } else {
            PENDING.add(pending);
        }
    }

    /** Registers every submitted entry, in the host's registry order; beforeEach hears of each registry first. */
    public static void registerAll(Consumer<ResourceKey<?>> beforeEach) {
        for (Registry<?> registry : BuiltInRegistries.REGISTRATION_ORDER) {
            beforeEach.accept(registry.key());
            for (Pending<?> pending : List.copyOf(PENDING)) {
                if (pending.key.equals(registry.key())) {
                    PENDING.remove(pending);
                    pending.register();
                }
            }
            FILLED.add(registry.key());
        }
    }

    private record Pending<T>(ResourceKey<Registry<T>> key, RegistrySupplier<? extends T> entry, Supplier<? extends T> supplier) {
        @SuppressWarnings("unchecked")
        void register() {
            T value = supplier.get();
            BuiltInRegistries.get(key).register(entry.getId(), value);
            ((RegistrySupplier<T>) entry).bind(value);
        }
    }
}
