/*
 * Registers a client post-tick callback that polls the three key mappings from
 * FetzisDisplaysKeybinds and applies each press either to the held item's tag or to the HUD
 * corner. Ruler and protractor edits are written into the stack's tag on the client and then sent
 * to the server in a SyncTagPacket. The mode, split flag and axis keys written here are the same
 * keys the scroll handler and the overlay read.
 */
package io.github.lorrilin.util;

import dev.architectury.event.events.client.ClientTickEvent;

import io.github.lorrilin.items.ProtractorItem;
import io.github.lorrilin.items.RulerItem;
import io.github.lorrilin.network.PacketHandler;
import io.github.lorrilin.network.SyncTagPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class FetzisDisplaysClientTickHandler {
    public static void register() {
        ClientTickEvent.CLIENT_POST.register(client -> {
            // Runs in each tick where this mapping's m_90859_ returns true. The ruler and
            // protractor checks are separate ifs on the held item's class.
            if (FetzisDisplaysKeybinds.SWITCH_ITEM_MODE.m_90859_()) {
                assert Minecraft.m_91087_().f_91074_ != null;
                ItemStack stack = client.f_91074_.m_21205_();

                if (stack.m_41720_() instanceof RulerItem) {
                    var tag = stack.m_41784_();
                    boolean xzSplit = tag.m_128471_("xz_split_mode");
                    String currentMode = tag.m_128461_("scroll_mode");

                    // If we're in horizontal split mode, switch between X and Z axis
                    if (xzSplit && currentMode.equals("horizontal")) {
                        String axis = tag.m_128461_("xz_axis");
                        // Any value other than "x" becomes "x", and "x" becomes "z", so the two
                        // axes alternate.
                        String newAxis = axis.equals("x") ? "z" : "x";
                        tag.m_128359_("xz_axis", newAxis);
                    } else {
                        // Otherwise switch between vertical and horizontal
                        String newMode = currentMode.equals("vertical") ? "horizontal" : "vertical";
                        // Any mode other than "vertical" becomes "vertical". A horizontal ruler
                        // without split, or one with an unrecognised mode, therefore lands on
                        // vertical.
                        tag.m_128359_("scroll_mode", newMode);
                    }

                    // Sync tags between client and server
                    PacketHandler.CHANNEL.sendToServer(new SyncTagPacket(tag));
                }
                if (stack.m_41720_() instanceof ProtractorItem) {
                    var tag = stack.m_41784_();
                    String mode = tag.m_128461_("scroll_mode");
                    String newMode = "zAxis";
                    // Cycle order is zAxis, then xAxis, then yAxis, then back to zAxis; a missing or
                    // unknown mode becomes zAxis.
                    if (mode.equals("zAxis")) newMode = "xAxis";
                    else if (mode.equals("xAxis")) newMode = "yAxis";
                    else if (mode.equals("yAxis")) newMode = "zAxis";
                    tag.m_128359_("scroll_mode", newMode);
                    // Sync tags between client and server
                    PacketHandler.CHANNEL.sendToServer(new SyncTagPacket(tag));
                }
            }
            // The overlay reads the new corner from FetzisDisplaysConfig on its next HUD render.
            if (FetzisDisplaysKeybinds.SWITCH_GUI_POS.m_90859_()) {
                FetzisDisplaysOverlay.cycleHudCorner();
            }
            if (FetzisDisplaysKeybinds.TOGGLE_XZ_SPLIT.m_90859_()) {
                assert Minecraft.m_91087_().f_91074_ != null;
                ItemStack stack = client.f_91074_.m_21205_();

                if (stack.m_41720_() instanceof RulerItem) {
                    var tag = stack.m_41784_();
                    boolean xzSplit = tag.m_128471_("xz_split_mode");
                    // Only the split flag flips. xz_axis and the stored x, z and xz values are
                    // left untouched, so turning split back on resumes the previous axis.
                    tag.m_128379_("xz_split_mode", !xzSplit);

                    // Sync tags between client and server
                    PacketHandler.CHANNEL.sendToServer(new SyncTagPacket(tag));
                }
            }
        });
    }
}
