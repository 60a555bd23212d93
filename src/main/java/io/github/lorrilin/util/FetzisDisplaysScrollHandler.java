/*
 * Handles a vertical mouse scroll for the held tool, but only while the player passes the m_6144_
 * check, and turns the wheel into a signed step on the stack's tag. The protractor, magnifying
 * glass and tweezer delegate to their own adjust methods. The ruler branch edits its offset keys
 * here, according to the mode and split flag that the tick handler toggles. Each handled branch
 * sends the tag to the server in a SyncTagPacket and returns interruptTrue. Any other case returns
 * pass.
 */
package io.github.lorrilin.util;

import dev.architectury.event.EventResult;

import io.github.lorrilin.items.MagnifyingGlassItem;
import io.github.lorrilin.items.ProtractorItem;
import io.github.lorrilin.items.RulerItem;
import io.github.lorrilin.items.TweezerItem;
import io.github.lorrilin.network.PacketHandler;
import io.github.lorrilin.network.SyncTagPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class FetzisDisplaysScrollHandler {

    public static EventResult handleScrollEvent(double verticalScroll) {
        var mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null && mc.f_91074_.m_6144_()) {
            ItemStack stack = mc.f_91074_.m_21205_();

            if (stack.m_41720_() instanceof ProtractorItem) {
                var tag = stack.m_41784_();

                // Any non-positive scroll, including 0, counts as downward. The step is 5 per
                // notch here, against 1 for the other tools.
                int delta = verticalScroll > 0 ? 5 : -5;
                ProtractorItem.adjustScrollAngle(stack, delta);

                // Sync tags between client and server
                PacketHandler.CHANNEL.sendToServer(new SyncTagPacket(tag.m_6426_()));
                // Here firstUseCheck runs after the packet is built, unlike the ruler branch,
                // which calls it before reading its mode.
                ProtractorItem.firstUseCheck(stack);
                return EventResult.interruptTrue();
            }
            if (stack.m_41720_() instanceof MagnifyingGlassItem) {
                var tag = stack.m_41784_();

                // Only change scale
                int delta = verticalScroll > 0 ? 1 : -1;
                MagnifyingGlassItem.adjustScrollScale(stack, delta);

                // Sync tags between client and server
                PacketHandler.CHANNEL.sendToServer(new SyncTagPacket(tag.m_6426_()));
                MagnifyingGlassItem.firstUseCheck(stack);
                return EventResult.interruptTrue();

            }
            if (stack.m_41720_() instanceof RulerItem) {
                var tag = stack.m_41784_();
                // The defaults must exist before the mode is read, or a new ruler's first step is lost.
                RulerItem.firstUseCheck(stack);
                int delta = verticalScroll > 0 ? 1 : -1;
                String mode = tag.m_128461_("scroll_mode");
                // A mode that is neither vertical nor horizontal changes nothing, yet the packet
                // is still sent and the scroll is still consumed.
                if (mode.equals("vertical")) {
                    // Adjust Y offset by 1 in mode 1
                    int yOffset = tag.m_128451_("scroll_y");
                    yOffset += delta;
                    tag.m_128405_("scroll_y", yOffset);
                }
                else if (mode.equals("horizontal")) {
                    // Check if XZ split mode is enabled
                    boolean xzSplit = tag.m_128471_("xz_split_mode");
                    if (xzSplit) {
                        // Get current axis being adjusted
                        String xzAxis = tag.m_128461_("xz_axis");
                        if (xzAxis.equals("x")) {
                            // Adjust X offset
                            int x = tag.m_128451_("scroll_x");
                            x += delta;
                            tag.m_128405_("scroll_x", x);
                        } else if (xzAxis.equals("z")) {
                            // Adjust Z offset
                            int z = tag.m_128451_("scroll_z");
                            z += delta;
                            tag.m_128405_("scroll_z", z);
                        }
                        else {
                            // When the axis is neither x nor z, this picks x and sets scroll_x to
                            // delta itself, replacing any stored value. For example, scrolling up
                            // on a split ruler with no axis gives xz_axis x and scroll_x 1.
                            tag.m_128359_("xz_axis", "x"); // Default to X axis
                            tag.m_128405_("scroll_x", delta); // Start X adjustment
                        }
                    } else {
                        // Adjust XZ offset by 1 in mode 2
                        int xzOffset = tag.m_128451_("scroll_xz");
                        xzOffset += delta;
                        // Offsets are plain ints with no bound here. The overlay divides them by
                        // 100, so each notch moves the shown value by 0.01.
                        tag.m_128405_("scroll_xz", xzOffset);
                    }
                }

                // Sync tags between client and server
                PacketHandler.CHANNEL.sendToServer(new SyncTagPacket(tag.m_6426_()));
                return EventResult.interruptTrue();
            }
            if (stack.m_41720_() instanceof TweezerItem) {
                var tag = stack.m_41784_();
                int delta = verticalScroll > 0 ? 1 : -1;

                TweezerItem.adjustScrollSlot(stack, delta);

                PacketHandler.CHANNEL.sendToServer(new SyncTagPacket(tag.m_6426_()));
                TweezerItem.firstUseCheck(stack);
                return EventResult.interruptTrue();
            }
        }
        // Reached when there is no player, when the m_6144_ check fails, or when the held item is
        // none of the four tools.
        return EventResult.pass();
    }
}
