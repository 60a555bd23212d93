// Stand-in for the host (Minecraft 1.20.1): what hovering over a text shows.
package net.minecraft.network.chat;

public class HoverEvent {
    private final Action<?> action;
    private final Object value;

    public <T> HoverEvent(Action<T> action, T value) {
        this.action = action;
        this.value = value;
    }

    public Action<?> getAction() {
        return action;
    }

    public Object getValue() {
        return value;
    }

    public static class Action<T> {
        /**
         * Only this Component action exists; Minecraft's also show items and entities.
         */
        public static final Action<Component> f_130831_ = new Action<>();
    }
}
