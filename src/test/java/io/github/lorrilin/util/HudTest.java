/*
 * Renders the held tool's HUD panel and checks its text lines, values and icon for each tool, and
 * where the panel goes as the corner key cycles the configured corner. Each test holds a stack,
 * often built by ToolTestBase's tool(...) from tag name and value pairs, and renders one HUD
 * frame. saveCorner pins the config to TOP_LEFT so the expected coordinates hold, and
 * restoreCorner puts the stored value back, since the corner lives in the config and would
 * otherwise carry over between tests.
 */
package io.github.lorrilin.util;

import static io.github.lorrilin.init.itemInit.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.platform.Platform;
import io.github.lorrilin.config.FetzisDisplaysConfig;
import io.github.lorrilin.items.ToolTestBase;
import io.github.lorrilin.util.FetzisDisplaysOverlay.HudCorner;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.DrawnString;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The held tool's HUD panel (window 427 x 240). */
class HudTest extends ToolTestBase {
    HudCorner saved;

    @BeforeEach
    void saveCorner() {
        saved = FetzisDisplaysConfig.getItemGUIPos();
        FetzisDisplaysConfig.setItemGUIPos(HudCorner.TOP_LEFT);
    }

    @AfterEach
    void restoreCorner() {
        FetzisDisplaysConfig.setItemGUIPos(saved);
    }

    /**
     * Holds the stack, then renders one HUD frame and answers its recorded draws.
     */
    GuiGraphics hud(ItemStack stack) {
        hold(stack);
        return mc.renderHud(0);
    }

    List<String> texts(ItemStack stack) {
        return hud(stack).strings().stream().map(DrawnString::text).toList();
    }

    @Test
    void eachToolShowsItsPanelWithItsValues() {
        GuiGraphics protractor = hud(tool(PROTRACTOR, "scroll_mode", "xAxis", "scroll_angle", 45));
        // At TOP_LEFT the icon sits at (4, 10) and text starts at x 24, one line every 10 pixels,
        // in white.
        assertEquals(List.of(new DrawnString("Axis: X", 24, 10, 0xFFFFFF, true), new DrawnString("Angle: 45°", 24, 20, 0xFFFFFF, true)), protractor.strings());
        assertEquals("textures/item/protractor.png", protractor.blits().get(0).texture().m_135815_());
        assertEquals(List.of("Scale: 40%"), texts(tool(MAGNIFYING_GLASS, "scroll_scale", 40)));
        // The tweezer shows the stored slot plus one, so scroll_slot 2 reads Slot: 3.
        assertEquals(List.of("Slot: 3"), texts(tool(TWEEZER, "scroll_slot", 2)));
        // Ruler offsets are stored in hundredths: scroll_xz 150 shows 1.5 and scroll_y 5 shows
        // 0.05; with split off only the combined X/Z offset line appears.
        assertEquals(List.of("Mode: Vertical", "X/Z split: Off", "X/Z offset: 1.5", "Y offset: 0.05"),
                texts(tool(RULER, "scroll_mode", "vertical", "scroll_y", 5, "scroll_xz", 150)));
        // With split on, the panel replaces the combined offset with the chosen axis and separate
        // X and Z lines, six lines in all; the scroll_y that was never set reads as 0.0.
        assertEquals(List.of("Mode: Horizontal", "X/Z split: On", "Axis: Z", "X offset: 0.25", "Z offset: -0.5", "Y offset: 0.0"),
                texts(tool(RULER, "scroll_mode", "horizontal", "xz_split_mode", true, "xz_axis", "z", "scroll_x", 25, "scroll_z", -50)));
        GuiGraphics hammer = hud(new ItemStack(HAMMER.get()));
        // A held item without a panel draws nothing at all.
        assertTrue(hammer.strings().isEmpty() && hammer.blits().isEmpty());
    }

    @Test
    void cornerKeyCyclesFourCornersAndSavesThemInConfig() throws Exception {
        // Icon position for each corner by HudCorner ordinal: right corners put it at x 407, 20 in
        // from the 427-wide window, and bottom corners at y 214, 26 up from 240.
        int[][] iconAt = {{4, 10}, {407, 10}, {4, 214}, {407, 214}};
        hold(new ItemStack(MAGNIFYING_GLASS.get()));
        for (int i = 1; i <= 4; i++) {
            press(FetzisDisplaysKeybinds.SWITCH_GUI_POS);
            // Starting from TOP_LEFT, press i lands on ordinal i % 4, so the fourth press wraps
            // back to TOP_LEFT; this holds only while TOP_LEFT is the first constant.
            HudCorner corner = HudCorner.values()[i % 4];
            assertEquals(corner, FetzisDisplaysConfig.getItemGUIPos());
            // Each press must also write the config file at once, not only change the value in
            // memory.
            String file = Files.readString(Platform.getConfigFolder().resolve("fetzis_displays/fetzis-displays-config.json"));
            assertTrue(file.contains("\"itemGUIPos\": \"" + corner + "\""), file);
            GuiGraphics.Blit icon = mc.renderHud(0).blits().get(0);
            assertArrayEquals(iconAt[corner.ordinal()], new int[] {icon.x(), icon.y()});
        }
    }

    @Test
    void rulerPanelInBottomCornerRisesWithItsLineCount() {
        FetzisDisplaysConfig.setItemGUIPos(HudCorner.BOTTOM_RIGHT);
        List<ItemStack> rulers = List.of(tool(RULER, "scroll_mode", "vertical"),
                tool(RULER, "scroll_mode", "vertical", "xz_split_mode", true, "xz_axis", "x"),
                tool(RULER, "scroll_mode", "horizontal", "xz_split_mode", true, "xz_axis", "x"));
        for (int r = 0; r < 3; r++) {
            // The three rulers show 4, 5 and 6 lines: vertical, vertical with split, horizontal
            // with split.
            int lines = 4 + r;
            GuiGraphics g = hud(rulers.get(r));
            // Bottom corners grow upwards: the last of n lines stays at y 214 and each earlier one
            // is 10 higher, so 5 lines run 174, 184, 194, 204, 214, and the icon moves up to the
            // first line's y.
            assertEquals(IntStream.range(0, lines).mapToObj(i -> 214 - 10 * (lines - 1 - i)).toList(),
                    g.strings().stream().map(DrawnString::y).toList());
            assertEquals(214 - 10 * (lines - 1), g.blits().get(0).y());
        }
    }
}
