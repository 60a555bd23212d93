/*
 * Exercises sneak-use of the tweezer, hammer, protractor, magnifying glass and ruler on display
 * blocks, checking server block entities and the block states on both sides. A tool carries its
 * settings as tag values built with tool(). useOnAll applies one stack to the rack at RACK and
 * then to the four SINGLES, and displays() places those blocks first with rack slot 2 active, so a
 * per-slot change can be told apart from slot 0, which stays untouched. The tweezer keeps its
 * error in static fields, which are reset after every test.
 */
package io.github.lorrilin.items;

import static io.github.lorrilin.init.blockInit.*;
import static io.github.lorrilin.init.itemInit.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.lorrilin.blocks.GlassCloche;
import io.github.lorrilin.blocks.VerticalRackA;
import io.github.lorrilin.entity.custom.MultiSlotDisplayEntity;
import io.github.lorrilin.util.FetzisDisplaysOverlay.HudCorner;
import io.github.lorrilin.config.FetzisDisplaysConfig;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics.DrawnString;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Sneak-use of the tools on display blocks, client side then server side. */
class ToolUseTest extends ToolTestBase {
    /**
     * The rack sits at x 0 and the singles at x 2, 4, 6 and 8, so no two displays share a
     * position.
     */
    static final BlockPos RACK = new BlockPos(0, 1, 0);
    /** The four single displays: cloche, katana stand, horizontal and vertical wall holder. */
    static final List<BlockPos> SINGLES = List.of(new BlockPos(2, 1, 0), new BlockPos(4, 1, 0), new BlockPos(6, 1, 0), new BlockPos(8, 1, 0));

    @AfterEach
    void clearTweezerError() {
        // These static fields outlive a test, so an error left by one test would otherwise still
        // show in the next test's HUD.
        TweezerItem.errorMessage = null;
        TweezerItem.errorUntilMs = 0;
    }

    /** Sets the four single displays and rack A with slot 2 active; answers the server's rack. */
    MultiSlotDisplayEntity displays() {
        set(GLASS_CLOCHE_RED, SINGLES.get(0));
        set(KATANA_STAND_OAK, SINGLES.get(1));
        set(OAK_HORIZONTAL_WALL_HOLDER, SINGLES.get(2));
        set(OAK_VERTICAL_WALL_HOLDER, SINGLES.get(3));
        MultiSlotDisplayEntity rack = (MultiSlotDisplayEntity) set(OAK_VERTICAL_RACK_A, RACK);
        // Slot 2 is made active so that per-slot writes land there while slot 0 keeps its defaults
        // for comparison.
        rack.setActiveSlot(2);
        return rack;
    }

    /** Sneak-uses the stack on the rack and each single display. */
    void useOnAll(ItemStack stack) {
        hold(stack);
        sneak(true);
        // The rack is clicked first, then each single display, always on the UP face, with the
        // same held stack.
        click(RACK, Direction.UP);
        SINGLES.forEach(pos -> click(pos, Direction.UP));
    }

    /** Reads an int or boolean getter of the server's block entity at pos. */
    Object get(BlockPos pos, String getter) throws Exception {
        Object be = server.m_7702_(pos);
        // Reflection is used because the single displays are different classes with no shared type
        // here. A misspelt getter throws NoSuchMethodException, and the boxed result compares
        // equal to List.of entries of Integer or Boolean.
        return be.getClass().getMethod(getter).invoke(be);
    }

    @Test
    void tweezerSetsRackActiveSlotOnServer() {
        MultiSlotDisplayEntity rack = (MultiSlotDisplayEntity) set(OAK_VERTICAL_RACK_A, RACK);
        hold(tool(TWEEZER, "scroll_slot", 7));
        sneak(true);
        // A tweezer tagged with scroll_slot 7 must report SUCCESS and move the rack's active slot
        // from its start to 7.
        assertEquals(InteractionResult.SUCCESS, click(RACK, Direction.UP));
        assertEquals(7, rack.getActiveSlot());
    }

    @Test
    void firstOffHandUseOfATweezerLeavesTheMainHandItemAloneOnBothSides() {
        MultiSlotDisplayEntity rack = (MultiSlotDisplayEntity) set(OAK_VERTICAL_RACK_A, RACK);
        // The slot starts at 3 so that the check below shows the off-hand use moved it; the test
        // expects 0 from a tweezer that has no tag.
        rack.setActiveSlot(3);
        hold(new ItemStack(Items.DIAMOND_SWORD));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(TWEEZER.get()));
        // Both the server and the client player get the tweezer in the off hand, so both sides see
        // the same hands when useItemOn runs.
        clientPlayer.m_21008_(InteractionHand.OFF_HAND, new ItemStack(TWEEZER.get()));
        sneak(true);
        mc.f_91072_.useItemOn(InteractionHand.OFF_HAND, BlockHitResult.onFace(RACK, Direction.UP));
        assertEquals(0, rack.getActiveSlot());
        for (Player p : List.of(player, clientPlayer)) {
            assertSame(Items.DIAMOND_SWORD, p.m_21205_().m_41720_());
            // The failure message prints the tag, so an unexpected tag written onto the sword is
            // shown.
            assertNull(p.m_21205_().m_41783_(), p.m_21205_().m_41783_() + "");
            assertSame(TWEEZER.get(), p.m_21120_(InteractionHand.OFF_HAND).m_41720_());
        }
    }

    @Test
    void tweezerSlotBeyondRackShowsRedErrorForThreeSecondsAndChangesNothing() {
        // The HUD corner is a shared config setting, so it is saved here and restored in finally
        // even when an assertion fails.
        HudCorner corner = FetzisDisplaysConfig.getItemGUIPos();
        MultiSlotDisplayEntity rack = (MultiSlotDisplayEntity) set(OAK_VERTICAL_RACK_C, RACK);
        // Rack C has 5 slots (0 to 4, going by the error text), so scroll_slot 5 is out of range
        // and the active slot must stay at 0.
        hold(tool(TWEEZER, "scroll_slot", 5));
        sneak(true);
        click(RACK, Direction.UP);
        assertEquals(0, rack.getActiveSlot());
        assertTrue(client.sounds().stream().anyMatch(s -> s.sound() == SoundEvents.f_12507_));
        long left = TweezerItem.errorUntilMs - System.currentTimeMillis();
        // The error lasts 3 s; the window (2000, 3000] leaves up to a second for the click and
        // sound check to run.
        assertTrue(left > 2000 && left <= 3000, "error shown for " + left + " ms");
        try {
            FetzisDisplaysConfig.setItemGUIPos(HudCorner.TOP_LEFT);
            // While the error is active it is the only string drawn, at (24, 14) for TOP_LEFT, in
            // place of the usual slot line.
            assertEquals(List.of(new DrawnString("This rack only has 5 slots", 24, 14, 0xFF5555, true)), mc.renderHud(0).strings());
            // Moving the expiry into the past makes the next render treat the error as over.
            TweezerItem.errorUntilMs = System.currentTimeMillis() - 1; // the 3 s have passed
            // The stored scroll_slot 5 is shown as "Slot: 6", so the HUD displays the slot
            // one-based.
            assertEquals("Slot: 6", mc.renderHud(0).strings().get(0).text());
            // The render that finds the error expired also clears the message.
            assertNull(TweezerItem.errorMessage);
        } finally {
            FetzisDisplaysConfig.setItemGUIPos(corner);
        }
    }

    @Test
    void hammerTogglesRackCentringAndClocheGlassOtherUsesFallThrough() {
        // Four racks at x 0, 2, 4 and 6, the cloche at 8 and the katana stand at 10.
        List<BlockPos> racks = List.of(RACK, new BlockPos(2, 1, 0), new BlockPos(4, 1, 0), new BlockPos(6, 1, 0));
        set(OAK_VERTICAL_RACK_A, racks.get(0));
        set(OAK_VERTICAL_RACK_B, racks.get(1));
        set(OAK_VERTICAL_RACK_C, racks.get(2));
        set(OAK_VERTICAL_RACK_D, racks.get(3));
        BlockPos cloche = new BlockPos(8, 1, 0), katana = new BlockPos(10, 1, 0);
        set(GLASS_CLOCHE_RED, cloche);
        set(KATANA_STAND_OAK, katana);
        hold(new ItemStack(HAMMER.get()));
        sneak(true);
        // Each pass clicks once and then checks, so the properties read false after the first
        // click and true after the second: they start true and each sneak-use with the hammer
        // flips them.
        for (boolean expected : new boolean[] {false, true}) {
            racks.forEach(pos -> click(pos, Direction.UP));
            click(cloche, Direction.UP);
            // Each flip must show on the server and also reach the client level.
            for (Level level : List.of(server, client)) {
                racks.forEach(pos -> assertEquals(expected, level.m_8055_(pos).m_61143_(VerticalRackA.CENTERED), pos.toString()));
                assertEquals(expected, level.m_8055_(cloche).m_61143_(GlassCloche.CLOCHE));
            }
        }
        var katanaState = server.m_8055_(katana);
        // The katana stand rejects the hammer with PASS, and the state afterwards is the same
        // instance, so nothing was written.
        assertEquals(InteractionResult.PASS, click(katana, Direction.UP));
        assertSame(katanaState, server.m_8055_(katana));
    }

    @Test
    void protractorSetsModeAxisOnEachSingleDisplayAndActiveRackSlot() throws Exception {
        MultiSlotDisplayEntity rack = displays();
        // Each use writes only the axis named by scroll_mode, so three uses leave z at 10, x at 20
        // and y at 30, and later uses never erase earlier axes.
        useOnAll(tool(PROTRACTOR, "scroll_mode", "zAxis", "scroll_angle", 10));
        useOnAll(tool(PROTRACTOR, "scroll_mode", "xAxis", "scroll_angle", 20));
        useOnAll(tool(PROTRACTOR, "scroll_mode", "yAxis", "scroll_angle", 30));
        for (BlockPos pos : SINGLES) {
            assertEquals(List.of(10, 20, 30), List.of(get(pos, "getZDegree"), get(pos, "getXDegree"), get(pos, "getYDegree")), pos.toString());
        }
        assertEquals(List.of(10, 20, 30), List.of(rack.getSlotZDegree(2), rack.getSlotXDegree(2), rack.getSlotYDegree(2)));
        // Only the active slot 2 is marked as customized; slot 0 keeps a z of 0.
        assertTrue(rack.isSlotCustomized(2));
        assertFalse(rack.isSlotCustomized(0));
        assertEquals(0, rack.getSlotZDegree(0));
    }

    @Test
    void magnifyingGlassSetsScaleOnEachSingleDisplayAndActiveRackSlot() throws Exception {
        MultiSlotDisplayEntity rack = displays();
        useOnAll(tool(MAGNIFYING_GLASS, "scroll_scale", 40));
        for (BlockPos pos : SINGLES) {
            assertEquals(40, get(pos, "getScale"), pos.toString());
        }
        assertEquals(40, rack.getSlotScale(2));
        assertTrue(rack.isSlotCustomized(2));
        // Slot 0 was never the active slot, so its scale must stay at whatever it was before.
        assertNotEquals(40, rack.getSlotScale(0));
    }

    @Test
    void rulerWritesYAndXzOrInSplitModeYXAndZ() throws Exception {
        MultiSlotDisplayEntity rack = displays();
        // Without xz_split_mode only Y and XZ are written, and split mode reads false.
        useOnAll(tool(RULER, "scroll_y", 5, "scroll_xz", 7));
        for (BlockPos pos : SINGLES) {
            assertEquals(List.of(5, 7, false), List.of(get(pos, "getY"), get(pos, "getXZ"), get(pos, "isXZSplitMode")), pos.toString());
        }
        assertEquals(List.of(5, 7, false), List.of(rack.getSlotY(2), rack.getSlotXZ(2), rack.isSlotXZSplitMode(2)));
        assertTrue(rack.isSlotCustomized(2));
        // In split mode Y becomes 6 and X and Z become 3 and 4, but XZ stays at 7 even though the
        // tag says 9, so XZ is only written outside split mode.
        useOnAll(tool(RULER, "scroll_y", 6, "scroll_xz", 9, "scroll_x", 3, "scroll_z", 4, "xz_split_mode", true));
        for (BlockPos pos : SINGLES) {
            assertEquals(List.of(6, 7, 3, 4, true), List.of(get(pos, "getY"), get(pos, "getXZ"), get(pos, "getX"), get(pos, "getZ"), get(pos, "isXZSplitMode")), pos.toString());
        }
        assertEquals(List.of(6, 7, 3, 4, true), List.of(rack.getSlotY(2), rack.getSlotXZ(2), rack.getSlotX(2), rack.getSlotZ(2), rack.isSlotXZSplitMode(2)));
    }
}
