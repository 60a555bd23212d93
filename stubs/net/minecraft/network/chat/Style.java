// Stand-in for the host (Minecraft 1.20.1): the immutable style of a text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import org.jetbrains.annotations.Nullable;

public record Style(@Nullable ChatFormatting color, boolean bold, boolean underlined,
                    @Nullable ClickEvent clickEvent, @Nullable HoverEvent hoverEvent) {
    public static final Style f_131099_ = new Style(null, false, false, null, null);

    public Style m_131142_(@Nullable ClickEvent event) {
        return new Style(color, bold, underlined, event, hoverEvent);
    }

    public Style m_131144_(@Nullable HoverEvent event) {
        return new Style(color, bold, underlined, clickEvent, event);
    }

    public Style m_131162_(@Nullable Boolean underline) {
        // A null underline becomes false here; Minecraft keeps null as unset.
        return new Style(color, bold, Boolean.TRUE.equals(underline), clickEvent, hoverEvent);
    }

    public Style applyFormat(ChatFormatting format) {
        // Any non-color format sets bold here; Minecraft sets the matching flag, and RESET clears
        // all.
        return format.isColor() ? new Style(format, bold, underlined, clickEvent, hoverEvent)
                : new Style(color, true, underlined, clickEvent, hoverEvent);
    }
}
