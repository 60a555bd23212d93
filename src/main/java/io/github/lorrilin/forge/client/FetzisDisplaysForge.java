/*
 * Client-only subscriber on the mod event bus: Forge calls its static handlers during loading, and
 * the client setup handler starts the client-side initialisation.
 */
package io.github.lorrilin.forge.client;

import io.github.lorrilin.entity.FetzisDisplaysClient;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

@SuppressWarnings("removal")
@Mod.EventBusSubscriber(modid = "fetzisdisplays", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class FetzisDisplaysForge {
    /**
     * Subscribed to registry events but has an empty body, so each event passes through unchanged.
     */
    @SubscribeEvent
    public static void beforeClientSetup(final RegisterEvent event) {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        FetzisDisplaysClient.initClient();
    }
}
