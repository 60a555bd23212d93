// Stand-in for the host (Architectury API): player events.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.server.level.ServerPlayer;

/**
 * Only PLAYER_JOIN here; the real interface has many more player events.
 */
public interface PlayerEvent {
    Event<PlayerJoin> PLAYER_JOIN = EventFactory.of(PlayerJoin.class);

    interface PlayerJoin {
        void join(ServerPlayer player);
    }
}
