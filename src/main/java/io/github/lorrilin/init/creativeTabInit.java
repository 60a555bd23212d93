/*
 * Defines the mod's creative tab: a deferred register holds one tab whose icon is the red glass
 * cloche and whose contents are every block in blockInit.BlockList followed by every item in
 * itemInit.ItemList. init must be called to hand the register to the platform.
 */
package io.github.lorrilin.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class creativeTabInit {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create("fetzisdisplays", Registries.f_279569_);

    public static RegistrySupplier<CreativeModeTab> FETZISDISPLAYS_TAB = CREATIVE_MODE_TABS.register("fetzisdisplays_tab", () -> CreativeModeTab.m_257815_(CreativeModeTab.Row.TOP, 1)
            .m_257737_(() -> new ItemStack(blockInit.GLASS_CLOCHE_RED.get()))
            .m_257941_(Component.m_237115_("itemGroup.fetzisdisplays"))
            .m_257501_((itemDisplayParameters, output) -> {
                // The contents lambda reads both lists each time it runs, so entries appear in
                // list order with blocks before items; empty lists leave the tab empty.
                for (RegistrySupplier<Block> blockSupplier : blockInit.BlockList) {
                    Block block = blockSupplier.get();
                    output.m_246326_(block);
                }

                for (RegistrySupplier<Item> itemSupplier : itemInit.ItemList) {
                    Item item = itemSupplier.get();
                    output.m_246326_(item);
                }
            })
            .m_257652_());


    public static void init() {
        CREATIVE_MODE_TABS.register();
    }
}
