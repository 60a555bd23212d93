// Stand-in for the host (Forge): the loading context of the mod being constructed.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public final class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = IEventBus.create();

    private FMLJavaModLoadingContext() {
    }

    public static FMLJavaModLoadingContext get() {
        // Gives null before any begin() call, then the context begun last.
        return current;
    }

    /** Starts the context of a mod about to be constructed. */
    public static FMLJavaModLoadingContext begin() {
        current = new FMLJavaModLoadingContext();
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
