// Stand-in for the host (Architectury API): client GUI events.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Only RENDER_HUD here; the real interface has many more screen events.
 */
public interface ClientGuiEvent {
    Event<RenderHud> RENDER_HUD = EventFactory.of(RenderHud.class);

    interface RenderHud {
        void renderHud(GuiGraphics graphics, float tickDelta);
    }
}
