// Stand-in for the host (Architectury API): a channel of mod packets. Sending to the server encodes
// the message, decodes it again and runs its handler for this client's player on the integrated
// server, as the network would. It keeps the messages sent.
package dev.architectury.networking;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class NetworkChannel {
    private final ResourceLocation id;
    private final Map<Class<?>, MessageType<?>> types = new HashMap<>();
    private final List<Object> sentToServer = new ArrayList<>();

    private NetworkChannel(ResourceLocation id) {
        this.id = id;
    }

    public static NetworkChannel create(ResourceLocation id) {
        return new NetworkChannel(id);
    }

    public <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
                             BiConsumer<T, Supplier<NetworkManager.PacketContext>> handler) {
        types.put(type, new MessageType<>(encoder, decoder, handler));
    }

    public <T> void sendToServer(T message) {
        @SuppressWarnings("unchecked")
        MessageType<T> type = (MessageType<T>) types.get(message.getClass());
        if (type == null) {
            throw new IllegalArgumentException("Message type not registered on " + id + ": " + message.getClass());
        }
        ServerPlayer player = Minecraft.m_91087_().serverPlayer;
        if (player == null) {
            throw new IllegalStateException("Not connected to a server");
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        type.encoder.accept(message, buf);
        T received = type.decoder.apply(buf);
        sentToServer.add(message);
        NetworkManager.PacketContext context = new NetworkManager.PacketContext() {
            @Override
            public Player getPlayer() {
                return player;
            }

            @Override
            public void queue(Runnable task) {
                // Runs the task at once on the calling thread; the real context schedules it on
                // the game thread.
                task.run();
            }
        };
        // Handled synchronously, before sendToServer returns; with the real channel the server
        // handles the packet later, on its own thread.
        type.handler.accept(received, () -> context);
    }

    public List<Object> sentToServer() {
        return sentToServer;
    }

    private record MessageType<T>(BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
                                  BiConsumer<T, Supplier<NetworkManager.PacketContext>> handler) {
    }
}
