/*
 * Checks how sneaking with the wheel and the tool key bindings change the settings stored in a
 * held tool's tag, both on the client player's stack and on the server player's copy. Each test
 * holds a tool through ToolTestBase and turns sneaking on where the wheel should edit the tool. It
 * then scrolls or presses a key and reads the tag values back. Every hold gives a fresh stack, so
 * values start from their defaults unless tool(...) sets them.
 */
package io.github.lorrilin.util;

import static io.github.lorrilin.init.itemInit.*;
import static io.github.lorrilin.util.FetzisDisplaysKeybinds.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.lorrilin.items.ToolTestBase;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Sneak + mouse wheel and the key bindings, on the held tools. */
class ToolInputTest extends ToolTestBase {
    @Test
    void sneakWheelStepsHeldProtractorAndSyncsElseHotbarScrolls() {
        hold(new ItemStack(PROTRACTOR.get()));
        sneak(true);
        // While sneaking, the scroll is interrupted so the hotbar does not move, and one step up
        // sets the angle to 5 on both sides.
        assertTrue(scroll(1).isInterrupted());
        assertEquals(5, held(clientPlayer).m_128451_("scroll_angle"));
        assertEquals(5, held(player).m_128451_("scroll_angle"));
        scroll(-1);
        // Two steps down from 5 wrap below zero, 5 → 0 → 355, so the angle stays within 0 to 355
        // in steps of 5.
        scroll(-1);
        assertEquals(355, held(clientPlayer).m_128451_("scroll_angle"));
        sneak(false);
        // Without sneaking the event passes and the hotbar scroll runs instead: one step up moves
        // the selection from slot 0 to 8.
        assertFalse(scroll(1).isInterrupted());
        assertEquals(8, clientPlayer.getInventory().getSelectedSlot());
        // The protractor left behind in slot 0 keeps its angle.
        assertEquals(355, clientPlayer.getInventory().m_8020_(0).m_41783_().m_128451_("scroll_angle"));
    }

    @Test
    void tweezerWheelWrapsSlotOverZeroToEight() {
        hold(new ItemStack(TWEEZER.get()));
        sneak(true);
        // Stepping down from 0 wraps to 8 and back up to 0, so the slot stays within 0 to 8.
        scroll(-1);
        assertEquals(8, held(clientPlayer).m_128451_("scroll_slot"));
        scroll(1);
        assertEquals(0, held(clientPlayer).m_128451_("scroll_slot"));
    }

    @Test
    void magnifyingGlassWheelWrapsScaleOverZeroToHundred() {
        hold(tool(MAGNIFYING_GLASS, "scroll_scale", 99));
        sneak(true);
        // The scale steps by one and includes 100: 99 → 100 → 0, and down from 0 wraps back to
        // 100.
        scroll(1);
        assertEquals(100, held(clientPlayer).m_128451_("scroll_scale"));
        scroll(1);
        assertEquals(0, held(clientPlayer).m_128451_("scroll_scale"));
        scroll(-1);
        assertEquals(100, held(clientPlayer).m_128451_("scroll_scale"));
    }

    @Test
    void rulerWheelMovesYOrXzOrTheSplitAxis() {
        sneak(true);
        hold(tool(RULER, "scroll_mode", "vertical"));
        // In vertical mode the wheel moves scroll_y; in horizontal mode without split it moves
        // scroll_xz, one unit per step in either direction and without wrapping.
        scroll(1);
        assertEquals(List.of(1, 0), List.of(held(clientPlayer).m_128451_("scroll_y"), held(clientPlayer).m_128451_("scroll_xz")));
        hold(tool(RULER, "scroll_mode", "horizontal"));
        scroll(-1);
        assertEquals(List.of(0, -1), List.of(held(clientPlayer).m_128451_("scroll_y"), held(clientPlayer).m_128451_("scroll_xz")));
        for (String axis : new String[] {"x", "z"}) {
            hold(tool(RULER, "scroll_mode", "horizontal", "xz_split_mode", true, "xz_axis", axis));
            // With split on, only the tag of the chosen axis moves, scroll_x for x and scroll_z
            // for z, while scroll_xz stays 0.
            scroll(1);
            assertEquals(List.of(axis.equals("x") ? 1 : 0, axis.equals("z") ? 1 : 0, 0),
                    List.of(held(clientPlayer).m_128451_("scroll_x"), held(clientPlayer).m_128451_("scroll_z"), held(clientPlayer).m_128451_("scroll_xz")));
        }
    }

    @Test
    void firstWheelStepOnNewRulerMovesY() {
        // A plain ruler has no scroll_mode tag; the wheel still moves scroll_y, and the value
        // reaches the server player too.
        hold(new ItemStack(RULER.get()));
        sneak(true);
        scroll(1);
        assertEquals(1, held(clientPlayer).m_128451_("scroll_y"));
        assertEquals(1, held(player).m_128451_("scroll_y"));
    }

    @Test
    void protractorKeyCyclesAxisAndMendsMissingOrUnknownMode() {
        hold(new ItemStack(PROTRACTOR.get()));
        // A new protractor has no mode and the first press gives zAxis; after that the key cycles
        // z → x → y → z, on both sides.
        for (String mode : new String[] {"zAxis", "xAxis", "yAxis", "zAxis"}) {
            press(SWITCH_ITEM_MODE);
            assertEquals(mode, held(clientPlayer).m_128461_("scroll_mode"));
            assertEquals(mode, held(player).m_128461_("scroll_mode"));
        }
        // An unknown mode such as wAxis is reset to zAxis on the next press.
        hold(tool(PROTRACTOR, "scroll_mode", "wAxis"));
        press(SWITCH_ITEM_MODE);
        assertEquals("zAxis", held(clientPlayer).m_128461_("scroll_mode"));
    }

    @Test
    void rulerModeKeySwitchesModeOrSplitAxisAndSplitKeyTogglesSplit() {
        hold(new ItemStack(RULER.get()));
        // With split off, the mode key alternates between vertical and horizontal; the first press
        // on a fresh ruler gives vertical.
        press(SWITCH_ITEM_MODE);
        assertEquals("vertical", held(clientPlayer).m_128461_("scroll_mode"));
        press(SWITCH_ITEM_MODE);
        assertEquals("horizontal", held(clientPlayer).m_128461_("scroll_mode"));
        press(TOGGLE_XZ_SPLIT);
        assertTrue(held(clientPlayer).m_128471_("xz_split_mode"));
        // With split on in horizontal mode, the mode key changes xz_axis instead of the mode: two
        // presses end on z while the mode stays horizontal.
        press(SWITCH_ITEM_MODE);
        press(SWITCH_ITEM_MODE);
        assertEquals(List.of("horizontal", "z"), List.of(held(clientPlayer).m_128461_("scroll_mode"), held(clientPlayer).m_128461_("xz_axis")));
        // Once split is toggled off, the mode key switches the mode again, to vertical; xz_axis
        // keeps z, and all three values are read from the server player to show they were synced.
        press(TOGGLE_XZ_SPLIT);
        press(SWITCH_ITEM_MODE);
        assertEquals(List.of("vertical", "z", false), List.of(held(player).m_128461_("scroll_mode"), held(player).m_128461_("xz_axis"), held(player).m_128471_("xz_split_mode")));
    }
}
