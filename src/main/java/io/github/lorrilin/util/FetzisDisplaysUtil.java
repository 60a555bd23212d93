/*
 * Queues blocks and block items on deferred registers by the path of an id, and sends block entity
 * changes to clients. registerWithItem chains the other two, queuing the block first and giving
 * the item a supplier that reads the block's RegistrySupplier only when the item is created.
 * broadcastUpdate is where the display setters and slot writes send every change.
 */
package io.github.lorrilin.util;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Registration and sync helpers shared by the init classes and the display block entities.
 */
public class FetzisDisplaysUtil {

    /**
     * Queues the block and a block item for it under the same id, on the deferred registers that
     * blockInit.init() and itemInit.init() submit. The item's supplier reads the block, which the
     * block registry has filled by the time items are registered.
     */
    public static <T extends Block> RegistrySupplier<T> registerWithItem(DeferredRegister<Block> blocks, Registrar<Block> blockRegistrar,
                                                                        DeferredRegister<Item> items, Registrar<Item> itemRegistrar,
                                                                        ResourceLocation id, Supplier<T> block) {
        RegistrySupplier<T> registeredBlock = registerWithoutItem(blocks, blockRegistrar, id, block);
        registerItem(items, itemRegistrar, id, () -> new BlockItem(registeredBlock.get(), new Item.Properties()));
        return registeredBlock;
    }

    /**
     * Queues the block alone, with no item form.
     */
    public static <T extends Block> RegistrySupplier<T> registerWithoutItem(DeferredRegister<Block> blocks, Registrar<Block> blockRegistrar,
                                                                           ResourceLocation id, Supplier<T> block) {
        // Only the id's path goes to the register, so ids that differ only in namespace are queued
        // under the same name.
        return blocks.register(id.m_135815_(), block);
    }

    /**
     * Queues an item on the item deferred register.
     */
    public static <T extends Item> RegistrySupplier<T> registerItem(DeferredRegister<Item> items, Registrar<Item> itemRegistrar,
                                                                   ResourceLocation id, Supplier<T> item) {
        return items.register(id.m_135815_(), item);
    }

    /**
     * Marks the block entity changed and, when sendToClients is set and it sits in a server level,
     * sends the block update that carries its update packet to the clients, as the block entities'
     * own broadcastUpdate does.
     */
    public static void broadcastUpdate(BlockEntity blockEntity, boolean sendToClients) {
        // The mark is set first and in every case, so even with sendToClients false or no level
        // the change is recorded.
        blockEntity.m_6596_();
        Level level = blockEntity.m_58904_();
        // Nothing is sent from a client level, or from an entity not yet in a level, where the
        // level is null.
        if (sendToClients && level != null && !level.f_46443_) {
            // The current state is passed as both old and new, so the block stays as it is and the
            // call only sends the update.
            level.m_7260_(blockEntity.m_58899_(), blockEntity.m_58900_(), blockEntity.m_58900_(), 3);
        }
    }
}
