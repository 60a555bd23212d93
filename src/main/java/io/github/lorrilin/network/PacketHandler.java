/*
 * Holds the one network channel the mod's packets travel on and binds each packet class to its
 * encode, decode and handle methods. register must run before any of these packets is sent or
 * received.
 */
package io.github.lorrilin.network;

import dev.architectury.networking.NetworkChannel;

import net.minecraft.resources.ResourceLocation;

public class PacketHandler {

    public static final NetworkChannel CHANNEL = NetworkChannel.create(
            new ResourceLocation("fetzisdisplays", "main")
    );

    public static void register() {
        CHANNEL.register(SyncTagPacket.class, SyncTagPacket::encode, SyncTagPacket::decode, SyncTagPacket::handle);
        CHANNEL.register(SyncBlockEntityDataPacket.class, SyncBlockEntityDataPacket::encode, SyncBlockEntityDataPacket::decode, SyncBlockEntityDataPacket::handle);

    }
}
