/*
 * Drives each one-slot display through the world. Right-clicking it opens the shared single-stand
 * menu and screen, a shift-click moves a sword from the inventory into its only slot, and the item
 * survives a reload and drops when the block is broken. A second test fills each display, every
 * vertical rack included, and checks that taking the stack out with a plain click also empties the
 * client's copy, so nothing is drawn any more.
 */
package io.github.lorrilin.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.lorrilin.init.menuInit;
import io.github.lorrilin.screen.SingleItemScreen;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Issues 4, 5 and 8: the one-slot displays, placed in the world, open their menu, keep and drop their
 * item; issue 22: a stack taken out of any display leaves the client's copy.
 */
class OneSlotDisplaysTest extends DisplayTestBase {
    @ParameterizedTest
    @ValueSource(strings = {"glass_cloche_white", "katana_stand_oak", "oak_horizontal_wall_holder",
            "oak_vertical_wall_holder", "oak_horse_armor_stand"})
    void opensItsMenuKeepsTheItemAndDropsIt(String id) {
        Block block = BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation("fetzisdisplays", id));
        put(block);
        hold(ItemStack.f_41583_);
        assertEquals(InteractionResult.SUCCESS, click(POS, Direction.UP));
        AbstractContainerMenu menu = player.containerMenu;
        assertEquals(menuInit.SINGLE_STAND_MENU.get(), menu.getMenuType());
        // There are 37 slots: the display's one slot followed by the player's 36. Its x of 80 is
        // the rack formula 8 + (9 - n) * 9 with n = 1, which centres a single slot.
        assertEquals(37, menu.f_38839_.size());
        assertEquals(80, menu.f_38839_.get(0).x);
        assertEquals(20, menu.f_38839_.get(0).y);
        assertInstanceOf(SingleItemScreen.class, mc.screen);
        assertEquals("fetzisdisplays:textures/gui/container/single_item_screen.png",
                mc.renderScreen(0, 0).blits().get(0).texture().toString());

        player.getInventory().add(new ItemStack(Items.DIAMOND_SWORD));
        // Index 28 (one display slot plus 27) addresses inventory slot 0, where the sword was
        // added, as the emptiness check on slot 0 confirms.
        menu.quickMoveClick(28, player);
        assertTrue(player.getInventory().m_8020_(0).m_41619_());
        Container stand = (Container) server.m_7702_(POS);
        assertTrue(stand.m_8020_(0).m_150930_(Items.DIAMOND_SWORD));
        assertTrue(((Container) reload(server.m_7702_(POS))).m_8020_(0).m_150930_(Items.DIAMOND_SWORD));

        player.closeContainer();
        server.m_46961_(POS, true);
        // Two drops are expected, and one of them must be the sword.
        assertEquals(2, server.drops().size());
        assertTrue(server.drops().stream().anyMatch(d -> d.stack().m_150930_(Items.DIAMOND_SWORD)));
    }

    @ParameterizedTest
    @ValueSource(strings = {"glass_cloche_red", "katana_stand_oak", "oak_horizontal_wall_holder",
            "oak_vertical_wall_holder", "oak_horse_armor_stand", "oak_vertical_rack_a", "oak_vertical_rack_b",
            "oak_vertical_rack_c", "oak_vertical_rack_d"})
    void plainClickTakeOutEmptiesTheClientsDisplay(String id) {
        fill(BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation("fetzisdisplays", id)),
                new ItemStack(id.contains("horse") ? Items.IRON_HORSE_ARMOR : Items.DIAMOND_SWORD));
        // A display draws either through the item renderer or, like the horse armor stand, into
        // render buffers, so the sum counts the one shown stack whichever path is taken.
        assertEquals(1, render().size() + buffers.buffers().size());
        open();
        // This is a plain pickup, not a shift-click. The client-side container must be emptied
        // too, not just the server's.
        player.containerMenu.pickup(0, player);
        assertTrue(((Container) client.m_7702_(POS)).m_8020_(0).m_41619_());
        assertEquals(0, render().size() + buffers.buffers().size());
    }
}
