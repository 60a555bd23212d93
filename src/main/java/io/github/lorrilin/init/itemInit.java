/*
 * Registers the mod's five tool items and records every registered handle in ItemList, which the
 * creative tab iterates. Each field goes through registerItem while the class initialises; init
 * then logs and hands ITEMS to the platform.
 */
package io.github.lorrilin.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.lorrilin.FetzisDisplays;
import io.github.lorrilin.items.HammerItem;
import io.github.lorrilin.items.MagnifyingGlassItem;
import io.github.lorrilin.items.ProtractorItem;
import io.github.lorrilin.items.RulerItem;
import io.github.lorrilin.items.TweezerItem;
import io.github.lorrilin.util.FetzisDisplaysIdentifier;
import io.github.lorrilin.util.FetzisDisplaysUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

public class itemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("fetzisdisplays", Registries.f_256913_);
    public static final Registrar<Item> ITEM_REGISTRAR = ITEMS.getRegistrar();
    /**
     * Declared before the item fields because static initialisers run in source order;
     * registerItem adds to this list, which would still be null if it were declared later.
     */
    public static final List<RegistrySupplier<Item>> ItemList = new ArrayList<>();

    public static final RegistrySupplier<Item> TWEEZER = registerItem("tweezer",
            () -> new TweezerItem(new Item.Properties().m_41487_(1))
    );

    public static final RegistrySupplier<Item> HAMMER = registerItem("hammer",
            () -> new HammerItem(new Item.Properties().m_41487_(1))
    );

    public static final RegistrySupplier<Item> PROTRACTOR = registerItem("protractor",
            () -> new ProtractorItem(new Item.Properties().m_41487_(1))
    );
    public static final RegistrySupplier<Item> MAGNIFYING_GLASS = registerItem("magnifying_glass",
            () -> new MagnifyingGlassItem(new Item.Properties().m_41487_(1))
    );
    public static final RegistrySupplier<Item> RULER = registerItem("ruler",
            () -> new RulerItem(new Item.Properties().m_41487_(1))
    );

    /**
     * Registers through FetzisDisplaysUtil with both the deferred register and its registrar, then
     * appends the handle to ItemList. The cast to RegistrySupplier<Item> lets any Item subclass
     * share one list, and it is unchecked because of generic erasure.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Item> RegistrySupplier<T> registerItem(String path, Supplier<T> itemSupplier) {
        RegistrySupplier<T> registeredItem = FetzisDisplaysUtil.registerItem(itemInit.ITEMS, itemInit.ITEM_REGISTRAR, new FetzisDisplaysIdentifier(path), itemSupplier);
        ItemList.add((RegistrySupplier<Item>) registeredItem);

        return registeredItem;
    }

    /**
     * Logs before ITEMS.register(), so the message appears even if registration then fails.
     */
    public static void init() {
        FetzisDisplays.LOGGER.debug("[fetzisdisplays] Registered ITEMS for fetzisdisplays");
        ITEMS.register();
    }
}
