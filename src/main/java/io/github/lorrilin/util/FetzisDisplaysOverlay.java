/*
 * Draws a HUD panel for the held item: a 16-pixel icon plus text lines for a protractor,
 * magnifying glass, tweezer or ruler, chosen by substring match on the string from the item's
 * m_5524_. The panel corner comes from FetzisDisplaysConfig, and cycleHudCorner advances it when
 * the tick handler sees its key. Values are read straight from the tag keys that the scroll and
 * tick handlers write, so a change shows on the next frame. Tweezer text also depends on
 * TweezerItem's static error fields, which this render clears once they expire.
 */
package io.github.lorrilin.util;

import dev.architectury.event.events.client.ClientGuiEvent;

import io.github.lorrilin.config.FetzisDisplaysConfig;
import io.github.lorrilin.items.TweezerItem;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class FetzisDisplaysOverlay {

    private static final ResourceLocation PROTRACTOR_ICON = new ResourceLocation(
            "fetzisdisplays", "textures/item/protractor.png"
    );
    private static final ResourceLocation MAGNIFYING_GLASS_ICON = new ResourceLocation(
            "fetzisdisplays", "textures/item/magnifying_glass.png"
    );
    private static final ResourceLocation RULER_ICON = new ResourceLocation(
            "fetzisdisplays", "textures/item/ruler.png"
    );
    private static final ResourceLocation TWEEZER_ICON = new ResourceLocation(
            "fetzisdisplays", "textures/item/tweezer.png"
    );

    /**
     * The declaration order matters: cycleHudCorner steps by ordinal, so the cycle runs top-left,
     * top-right, bottom-left, bottom-right.
     */
    public enum HudCorner {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    public static void cycleHudCorner() {
        // The modulo wraps the last corner: BOTTOM_RIGHT has ordinal 3, so (3 + 1) % 4 = 0 gives
        // TOP_LEFT.
        HudCorner next = HudCorner.values()[(FetzisDisplaysConfig.getItemGUIPos().ordinal() + 1) % HudCorner.values().length];
        FetzisDisplaysConfig.setItemGUIPos(next);
    }

    public static void register() {
        ClientGuiEvent.RENDER_HUD.register((graphics, tickDelta) -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;

            ItemStack stack = mc.f_91074_.m_21205_();

            if (stack.m_41619_()) return;

            int screenWidth = mc.m_91268_().m_85445_();
            int screenHeight = mc.m_91268_().m_85446_();

            // Top-left defaults: the icon sits 4 px from the left and 10 px from the top, and text
            // starts 20 px right of the icon's left edge, which is 4 px past its 16 px width.
            int iconSize = 16;
            int textOffsetX = 20;
            int baseX = 4;
            int baseY = 10;

            HudCorner currentHudCorner = FetzisDisplaysConfig.getItemGUIPos();
            switch (currentHudCorner) {
                case TOP_RIGHT:
                    // This mirrors the left margin. On an 854-wide screen, baseX = 854 - 16 - 4 =
                    // 834, and text starts at 834 - 84 = 750, left of the icon. The per-item
                    // blocks below adjust this start further.
                    baseX = screenWidth - iconSize - baseX;
                    textOffsetX = -iconSize - 68;
                    break;
                case BOTTOM_LEFT:
                    // This keeps the icon's bottom 10 px above the screen edge: with height 480,
                    // baseY = 480 - 16 - 10 = 454.
                    baseY = screenHeight - iconSize - baseY;
                    break;
                case BOTTOM_RIGHT:
                    baseX = screenWidth - iconSize - baseX;
                    baseY = screenHeight - iconSize - baseY;
                    textOffsetX = -iconSize - 68;
                    break;
                default:
                    break;
            }

            // The item checks are independent ifs, not else-if. Each right-corner tweak changes
            // the shared textOffsetX, so a tweak carries into later blocks if more than one name
            // matches.
            if (stack.m_41720_().m_5524_().contains("protractor")) {
                // Draw texture
                graphics.m_280163_(PROTRACTOR_ICON, baseX, baseY, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);

                int angle = stack.m_41784_().m_128451_("scroll_angle");
                // In a right corner, the protractor text starts at baseX - 80.
                if (currentHudCorner.equals(HudCorner.TOP_RIGHT) || currentHudCorner.equals(HudCorner.BOTTOM_RIGHT))
                    textOffsetX += 4;
                String mode = stack.m_41784_().m_128461_("scroll_mode");
                if (mode.equals("zAxis"))
                    graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.protractor.mode", Component.m_237115_("tooltip.protractor.zAxis")), baseX + textOffsetX, baseY, 0xFFFFFF, true);
                else if (mode.equals("xAxis"))
                    graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.protractor.mode", Component.m_237115_("tooltip.protractor.xAxis")), baseX + textOffsetX, baseY, 0xFFFFFF, true);
                else if (mode.equals("yAxis"))
                    graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.protractor.mode", Component.m_237115_("tooltip.protractor.yAxis")), baseX + textOffsetX, baseY, 0xFFFFFF, true);
                // The angle line is drawn at baseY + 10 whether or not a mode line matched, so an
                // unknown mode leaves the first row blank.
                graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.protractor.1", angle), baseX + textOffsetX, baseY + 10, 0xFFFFFF, true);
            }
            if (stack.m_41720_().m_5524_().contains("magnifying_glass")) {
                graphics.m_280163_(MAGNIFYING_GLASS_ICON, baseX, baseY, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);

                int scale = stack.m_41784_().m_128451_("scroll_scale");
                // In a right corner, the single scale line starts at baseX - 56.
                if (currentHudCorner.equals(HudCorner.TOP_RIGHT) || currentHudCorner.equals(HudCorner.BOTTOM_RIGHT))
                    textOffsetX += 28;
                graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.magnifying_glass.1", scale), baseX + textOffsetX, baseY + 4, 0xFFFFFF, true);
            }
            if(stack.m_41720_().m_5524_().contains("tweezer")) {
                graphics.m_280163_(TWEEZER_ICON, baseX, baseY, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);

                int slot = stack.m_41784_().m_128451_("scroll_slot");
                if (currentHudCorner.equals(HudCorner.TOP_RIGHT) || currentHudCorner.equals(HudCorner.BOTTOM_RIGHT)) {
                    textOffsetX -= 12; // adjust for positioning as usual
                    // if an error message is set, shift the start of the text by 60 to the left
                    if (TweezerItem.errorMessage != null) {
                        textOffsetX -= 60;
                    }
                }
                // error line while it hasn't expired
                if (TweezerItem.errorMessage != null && System.currentTimeMillis() < TweezerItem.errorUntilMs) {
                    graphics.m_280614_(mc.f_91062_, TweezerItem.errorMessage, baseX + textOffsetX, baseY + 4, 0xFF5555, true);
                } else {
                    // The shift above only checks for a non-null message, so it still applies on
                    // the frame a message expires. This line then nulls the message, and the next
                    // frame renders without the shift.
                    if (System.currentTimeMillis() >= TweezerItem.errorUntilMs) {
                        TweezerItem.errorMessage = null;
                    }
                    // The stored slot is shown one higher, so scroll_slot 0 reads as 1.
                    graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.tweezer.1", slot + 1), baseX + textOffsetX, baseY + 4, 0xFFFFFF, true);
                }
            }
            if (stack.m_41720_().m_5524_().contains("ruler")) {
                // Get current scroll values
                int yOff = stack.m_41784_().m_128451_("scroll_y");
                String mode = stack.m_41784_().m_128461_("scroll_mode");
                boolean xzSplit = stack.m_41784_().m_128471_("xz_split_mode");

                // Calculate how many lines we need (extra lines for split mode)
                int totalLines = 1; // Mode line is always shown
                // With split on, the rows are mode, split, optional axis, x, z and y, giving 5 or
                // 6 lines. With split off, they are mode, split, xz and y, giving 4. This count
                // must match the rows drawn below, or bottom placement misaligns.
                if (xzSplit) {
                    totalLines++; // Add line for split state
                    if (mode.equals("horizontal") && stack.m_41784_().m_128441_("xz_axis")) {
                        totalLines++; // Add line for current axis in horizontal mode
                    }
                    totalLines += 2; // x and z lines
                } else {
                    totalLines++; // Add line for split state
                    totalLines++; // xz line
                }
                totalLines++; // y line

                // Adjust baseY if we're in bottom position
                int adjustedBaseY = baseY;
                // This keeps the last row at baseY. With baseY 454 and 4 lines, the block starts
                // at 454 - 30 = 424 and rows land at 424, 434, 444 and 454. The icon moves up with
                // the block.
                if (currentHudCorner.equals(HudCorner.BOTTOM_LEFT) || currentHudCorner.equals(HudCorner.BOTTOM_RIGHT)) {
                    adjustedBaseY = baseY - ((totalLines - 1) * 10); // Move up by number of additional lines
                }

                // Draw texture
                graphics.m_280163_(RULER_ICON, baseX, adjustedBaseY, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);

                // Draw text starting with mode line
                int lineOffset = 0;

                // Always show the current scroll mode
                if (mode.equals("vertical")) {
                    graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.ruler.mode", Component.m_237115_("tooltip.ruler.ver")),
                            baseX + textOffsetX, adjustedBaseY + lineOffset, 0xFFFFFF, true);
                } else if (mode.equals("horizontal")) {
                    graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.ruler.mode", Component.m_237115_("tooltip.ruler.hor")),
                            baseX + textOffsetX, adjustedBaseY + lineOffset, 0xFFFFFF, true);
                }
                // This advances even when the mode matched neither string, matching the
                // unconditional mode line counted in totalLines.
                lineOffset += 10;

                // Show XZ split mode state
                if (xzSplit) {
                    graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.ruler.xz_split", Component.m_237115_("tooltip.ruler.split_on")),
                            baseX + textOffsetX, adjustedBaseY + lineOffset, 0xFFFFFF, true);
                    lineOffset += 10;

                    // Show current axis being adjusted in horizontal mode
                    if (mode.equals("horizontal") && stack.m_41784_().m_128441_("xz_axis")) {
                        String axis = stack.m_41784_().m_128461_("xz_axis");
                        if (axis.equals("x")) {
                            graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.ruler.current_axis", Component.m_237115_("tooltip.ruler.axis_x")),
                                    baseX + textOffsetX, adjustedBaseY + lineOffset, 0xFFFFFF, true);
                        } else if (axis.equals("z")) {
                            graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.ruler.current_axis", Component.m_237115_("tooltip.ruler.axis_z")),
                                    baseX + textOffsetX, adjustedBaseY + lineOffset, 0xFFFFFF, true);
                        }
                        // This advances whenever the axis key passes the m_128441_ check, even if
                        // its value is neither x nor z, again matching the count above.
                        lineOffset += 10;
                    }

                    // Show both X and Z values when split
                    int x = stack.m_41784_().m_128451_("scroll_x");
                    int z = stack.m_41784_().m_128451_("scroll_z");
                    // Stored values are hundredths: scroll_x 125 displays as 1.25, so one ruler
                    // scroll notch changes the shown value by 0.01.
                    graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.ruler.x", x/100f),
                            baseX + textOffsetX, adjustedBaseY + lineOffset, 0xFFFFFF, true);
                    lineOffset += 10;
                    graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.ruler.z", z/100f),
                            baseX + textOffsetX, adjustedBaseY + lineOffset, 0xFFFFFF, true);
                    lineOffset += 10;
                } else {
                    graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.ruler.xz_split", Component.m_237115_("tooltip.ruler.split_off")),
                            baseX + textOffsetX, adjustedBaseY + lineOffset, 0xFFFFFF, true);
                    lineOffset += 10;
                    // Single XZ value when not split
                    int xz = stack.m_41784_().m_128451_("scroll_xz");
                    graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.ruler.1", xz/100f),
                            baseX + textOffsetX, adjustedBaseY + lineOffset, 0xFFFFFF, true);
                    lineOffset += 10;
                }

                // Y value line is always shown
                graphics.m_280614_(mc.f_91062_, Component.m_237110_("tooltip.ruler.2", yOff/100f),
                        baseX + textOffsetX, adjustedBaseY + lineOffset, 0xFFFFFF, true);
            }
        });
    }
}
