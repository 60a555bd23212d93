package io.github.lorrilin.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class SyncTagPacket {
    private final CompoundTag tag;

    public SyncTagPacket(CompoundTag tag) {
        this.tag = tag;
    }

    public static SyncTagPacket decode(FriendlyByteBuf buf) {
        return new SyncTagPacket(buf.m_130260_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130079_(tag);
    }

    public void handle(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> {
            ServerPlayer player = (ServerPlayer) context.get().getPlayer();
            ItemStack stack = player.m_21205_(); // ÖNEMLİ: MainHand kullanılıyor!
            if (!stack.m_41619_()) {
                CompoundTag existing = stack.m_41784_();
                CompoundTag newValues = tag;
                for (String key : newValues.m_128431_()) {
                    existing.m_128365_(key, newValues.m_128423_(key));
                }
            }
        });
    }
}
