// Stand-in for the host (Architectury API): client tick events.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.client.Minecraft;

public interface ClientTickEvent {
    /**
     * The real interface also has CLIENT_PRE.
     */
    Event<Client> CLIENT_POST = EventFactory.of(Client.class);

    interface Client {
        void tick(Minecraft instance);
    }
}
