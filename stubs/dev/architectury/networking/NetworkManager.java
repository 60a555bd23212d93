// Stand-in for the host (Architectury API): the context a packet is handled in.
package dev.architectury.networking;

import net.minecraft.world.entity.player.Player;

public final class NetworkManager {
    private NetworkManager() {
    }

    /**
     * Only getPlayer and queue here; the real context also reports its environment.
     */
    public interface PacketContext {
        Player getPlayer();

        /** Runs the task on the game thread. */
        void queue(Runnable task);
    }
}
