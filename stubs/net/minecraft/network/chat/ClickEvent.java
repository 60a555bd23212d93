// Stand-in for the host (Minecraft 1.20.1): what clicking a text does.
package net.minecraft.network.chat;

public record ClickEvent(ClickEvent.Action action, String value) {
    public enum Action {
        /**
         * Only OPEN_URL, of Minecraft's actions.
         */
        OPEN_URL
    }
}
