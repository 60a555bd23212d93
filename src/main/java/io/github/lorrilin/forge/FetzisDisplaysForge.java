/*
 * Forge builds this class for the mod id and runs its constructor, which hands the mod event bus
 * to Architectury before running the shared initialisation.
 */
package io.github.lorrilin.forge;

import dev.architectury.platform.forge.EventBuses;

import io.github.lorrilin.FetzisDisplays;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("fetzisdisplays")
public final class FetzisDisplaysForge {
    @SuppressWarnings("removal")
    public FetzisDisplaysForge() {
        EventBuses.registerModEventBus("fetzisdisplays", FMLJavaModLoadingContext.get().getModEventBus());
        FetzisDisplays.init();
    }
}
