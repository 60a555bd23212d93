/*
 * Covers the four oak vertical racks, whose slot counts come from the CSV rows. Each rack opens a
 * menu of that many display slots, laid out in one centred row ahead of the player's 36, with its
 * own screen texture, and it moves a stack in and out by shift-click. A second test writes every
 * per-slot setting on the last slot and pushes the active slot out of range. It then checks that
 * those settings and the clamped active slot survive a reload, while untouched slots keep their
 * defaults.
 */
package io.github.lorrilin.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.lorrilin.entity.custom.MultiSlotDisplayEntity;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class VerticalRackTest extends DisplayTestBase {
    /**
     * This is public so the renderer tests can look up the same racks by letter.
     */
    public static Block rack(String letter) {
        return BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation("fetzisdisplays", "oak_vertical_rack_" + letter));
    }

    @ParameterizedTest
    @CsvSource({"a,8,eight", "b,9,nine", "c,5,five", "d,8,eight"})
    void aRackOpensAMenuOfItsSizeAndShiftClicksMoveAStackInAndOut(String letter, int n, String screen) {
        put(rack(letter));
        open();
        AbstractContainerMenu menu = player.containerMenu;
        assertEquals(n + 36, menu.f_38839_.size());
        for (int i = 0; i < n; i++) {
            // Slots are 18 apart and centred. For n = 5 the first x is 8 + 4 * 9 = 44, giving 44,
            // 62, 80, 98, 116; for n = 9 they start at 8.
            assertEquals(8 + (9 - n) * 9 + 18 * i, menu.f_38839_.get(i).x);
            assertEquals(20, menu.f_38839_.get(i).y);
        }
        assertEquals("fetzisdisplays:textures/gui/container/" + screen + "_item_screen.png",
                mc.renderScreen(0, 0).blits().get(0).texture().toString());

        player.getInventory().add(new ItemStack(Items.f_42417_, 5));
        // n + 27 addresses the first of the last nine player slots, which holds the five added
        // items.
        menu.quickMoveClick(n + 27, player);
        Container rack = (Container) server.m_7702_(POS);
        assertEquals(5, rack.m_8020_(0).m_41613_());
        assertTrue(player.getInventory().isEmpty());
        menu.quickMoveClick(0, player);
        assertTrue(rack.isEmpty());
        // Shifted back out, the stack is found at inventory slot 8, not at slot 0 where it came
        // from.
        assertEquals(5, player.getInventory().m_8020_(8).m_41613_());
    }

    @ParameterizedTest
    @CsvSource({"a,8", "b,9", "c,5", "d,8"})
    void slotSettingsSurviveAReloadAndTheActiveSlotIsClamped(String letter, int n) {
        put(rack(letter));
        MultiSlotDisplayEntity rack = (MultiSlotDisplayEntity) server.m_7702_(POS);
        int s = n - 1;
        rack.setSlotCustomized(s, true);
        rack.setSlotZDegree(s, 10);
        rack.setSlotXDegree(s, 20);
        rack.setSlotYDegree(s, 30);
        rack.setSlotScale(s, 40);
        rack.setSlotY(s, 60);
        rack.setSlotX(s, 70);
        rack.setSlotZ(s, 80);
        rack.setSlotXZ(s, 90);
        rack.setSlotXZSplitMode(s, true);
        // n + 3 is past the last slot, so the active slot is clamped down to s. Below, -2 is
        // clamped up to 0.
        rack.setActiveSlot(n + 3);
        assertEquals(s, rack.getActiveSlot());

        MultiSlotDisplayEntity loaded = (MultiSlotDisplayEntity) reload(server.m_7702_(POS));
        assertEquals(List.of(true, 10, 20, 30, 40, 60, 70, 80, 90, true), slot(loaded, s));
        // Slot 0 was never touched, so it shows the defaults: every angle 0, and every offset and
        // the scale 50.
        assertEquals(List.of(false, 0, 0, 0, 50, 50, 50, 50, 50, false), slot(loaded, 0));
        assertEquals(s, loaded.getActiveSlot());
        rack.setActiveSlot(-2);
        assertEquals(0, rack.getActiveSlot());
    }

    private static List<Object> slot(MultiSlotDisplayEntity e, int s) {
        return List.of(e.isSlotCustomized(s), e.getSlotZDegree(s), e.getSlotXDegree(s), e.getSlotYDegree(s), e.getSlotScale(s),
                e.getSlotY(s), e.getSlotX(s), e.getSlotZ(s), e.getSlotXZ(s), e.isSlotXZSplitMode(s));
    }
}
