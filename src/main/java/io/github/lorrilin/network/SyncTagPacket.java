/*
 * Takes a tool's settings tag from a client and merges it into the tag of the item in the server
 * player's main hand. handle runs as a queued task on the game's main thread. It acts only when
 * that item is one of the four tool kinds, and otherwise does nothing. It copies only keys named
 * in TOOL_KEYS, so other keys already on the stack are kept and any unlisted key in the packet is
 * dropped.
 */
package io.github.lorrilin.network;

import dev.architectury.networking.NetworkManager;

import io.github.lorrilin.items.MagnifyingGlassItem;
import io.github.lorrilin.items.ProtractorItem;
import io.github.lorrilin.items.RulerItem;
import io.github.lorrilin.items.TweezerItem;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class SyncTagPacket {
    /** The keys the tools keep in their tags; no other key is taken from a client. */
    private static final Set<String> TOOL_KEYS = Set.of("first_use", "scroll_slot", "scroll_mode", "scroll_angle",
            "scroll_scale", "scroll_x", "scroll_y", "scroll_z", "scroll_xz", "xz_split_mode", "xz_axis");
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
            if (stack.m_41720_() instanceof TweezerItem || stack.m_41720_() instanceof ProtractorItem
                    || stack.m_41720_() instanceof MagnifyingGlassItem || stack.m_41720_() instanceof RulerItem) {
                CompoundTag existing = stack.m_41784_();
                // Keys are written one at a time over the existing tag instead of replacing it.
                // For example, a packet with scroll_mode and an unlisted key sets only
                // scroll_mode.
                for (String key : tag.m_128431_()) {
                    if (TOOL_KEYS.contains(key)) existing.m_128365_(key, tag.m_128423_(key));
                }
            }
        });
    }
}
