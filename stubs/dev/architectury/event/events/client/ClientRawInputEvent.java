// Stand-in for the host (Architectury API): raw input events of the client.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.architectury.event.EventResult;
import net.minecraft.client.Minecraft;

/**
 * Only MOUSE_SCROLLED here; the real interface also has key and mouse click events.
 */
public interface ClientRawInputEvent {
    Event<MouseScrolled> MOUSE_SCROLLED = EventFactory.of(MouseScrolled.class);

    interface MouseScrolled {
        EventResult mouseScrolled(Minecraft client, double amount);
    }
}
