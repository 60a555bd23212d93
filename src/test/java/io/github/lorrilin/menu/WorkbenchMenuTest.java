/*
 * Drives the workbench menu end to end. Input goes in by shift-click, a recipe button selects an
 * output, and taking the result uses up input by the recipe's amount and plays a sound on the
 * server. Further tests cover shift-clicks into and out of the menu, recipe selection as the input
 * shrinks, the block entity mirrored to the client and through save and load, and where the
 * renderer draws items from each half of the block.
 */
package io.github.lorrilin.menu;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import io.github.lorrilin.entity.custom.WorkbenchBlockEntity;
import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.recipe.WorkbenchRecipe;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class WorkbenchMenuTest extends WorkbenchTestBase {
    private void select(WorkbenchMenu menu, int button) {
        // The button number is the index into menu.getRecipes(), as the tests below use it, sent
        // with the menu's f_38840_ value.
        mc.f_91072_.m_105208_(menu.f_38840_, button);
    }

    private void take(WorkbenchMenu menu) {
        // The cursor is emptied first, so every take starts clean and the previously taken result
        // is thrown away rather than merged.
        menu.setCarried(ItemStack.f_41583_);
        menu.pickup(WorkbenchMenu.RESULT_SLOT, player);
    }

    private long sounds() {
        // Counts only server sounds of SoundEvents.f_12494_, the sound this test expects once per
        // crafting tick.
        return server.sounds().stream().filter(s -> s.sound() == SoundEvents.f_12494_).count();
    }

    private int count(Item item) {
        Inventory inv = player.getInventory();
        // Sums slots 0 to 35 only, so anything outside those slots is not counted.
        return IntStream.range(0, 36).filter(i -> inv.m_8020_(i).m_150930_(item)).map(i -> inv.m_8020_(i).m_41613_()).sum();
    }

    private List<Integer> amounts(WorkbenchMenu menu) {
        return menu.getRecipes().stream().map(WorkbenchRecipe::getAmount).toList();
    }

    @Test
    void craftsFromInputThroughTheMenu() {
        WorkbenchMenu menu = placeAndOpen();
        putIn(new ItemStack(OAK, 10));
        assertEquals(10, slot(menu, 0).m_41613_());
        // 10 oak planks make 8 recipes available; index 3 costs 3 planks per result.
        assertEquals(8, menu.getNumRecipes());
        select(menu, 3);
        WorkbenchRecipe rack = menu.getRecipes().get(3);
        assertEquals(3, rack.getAmount());
        assertSame(rack.m_8043_(null).m_41720_(), slot(menu, 1).m_41720_());
        server.tickTime();
        // Two takes in the same tick use up two batches (10 - 3 - 3 = 4) but give only one sound;
        // after the next tick the third take leaves 1 plank and a second sound.
        take(menu);
        assertSame(rack.m_8043_(null).m_41720_(), menu.getCarried().m_41720_());
        take(menu);
        assertEquals(4, slot(menu, 0).m_41613_());
        assertEquals(1, sounds());
        server.tickTime();
        take(menu);
        assertEquals(1, slot(menu, 0).m_41613_());
        assertEquals(2, sounds());
        player.closeContainer();
        // Closing the menu gives the 1 leftover plank back, since the 10 were moved out of the
        // inventory by putIn.
        assertEquals(1, count(OAK));
    }

    @Test
    void listsTheRecipesTheCountCoversAndKeepsTheSelectionInRange() {
        WorkbenchMenu menu = placeAndOpen();
        putIn(new ItemStack(OAK, 2));
        // With 2 planks only the recipes costing at most 2 are listed: amounts 2, 1 and 1.
        assertEquals(List.of(2, 1, 1), amounts(menu));
        select(menu, 2);
        // Index 5 is out of range, so the click is ignored and the selection stays at 2.
        select(menu, 5);
        assertEquals(2, menu.getSelectedRecipeIndex());
        take(menu);
        assertEquals(List.of(1, 1), amounts(menu));
        // After one plank is used the amount-2 recipe drops out of the list, and the selection
        // follows the same recipe from index 2 to index 1, with its output already in the result
        // slot.
        assertEquals(1, menu.getSelectedRecipeIndex());
        assertSame(menu.getRecipes().get(1).m_8043_(null).m_41720_(), slot(menu, 1).m_41720_());
        take(menu);
        // Taking the last plank empties the list, so the selection becomes -1 and the result slot
        // is cleared.
        assertEquals(-1, menu.getSelectedRecipeIndex());
        assertTrue(slot(menu, 1).m_41619_());
    }

    @Test
    void shiftClickOnResultCraftsBatchAfterBatchAndReturnsWhenTheInventoryIsFull() {
        WorkbenchMenu menu = placeAndOpen();
        putIn(new ItemStack(OAK, 10));
        select(menu, 3);
        Item rack = slot(menu, 1).m_41720_();
        for (int i = 0; i < 36; i++) {
            player.getInventory().m_6836_(i, new ItemStack(Items.f_42417_, 64));
        }
        // With every slot full nothing fits, and the timeout fails the test if the quick move
        // never returns; the input must stay at 10.
        assertTimeoutPreemptively(Duration.ofSeconds(2), () -> menu.quickMoveClick(WorkbenchMenu.RESULT_SLOT, player));
        assertEquals(10, slot(menu, 0).m_41613_());
        assertEquals(36 * 64, count(Items.f_42417_));
        player.getInventory().m_6836_(20, ItemStack.f_41583_);
        assertTimeoutPreemptively(Duration.ofSeconds(2), () -> menu.quickMoveClick(WorkbenchMenu.RESULT_SLOT, player));
        assertEquals(1, slot(menu, 0).m_41613_());
        // With one free slot, batches continue until the input runs short: 10 becomes 1 after
        // three batches of 3, giving three racks.
        assertEquals(3, count(rack));
    }

    @Test
    void shiftClickOnResultDropsThePartOfABatchThatDoesNotFit() {
        // Adds a recipe that turns 1 oak plank into 4 sticks; the name only has to be unique among
        // the workbench recipes.
        server.m_7465_().apply(Map.of(new ResourceLocation("fetzisdisplays", "zz_sticks"), JsonParser.parseString(
                "{\"type\":\"fetzisdisplays:workbench\",\"ingredient\":{\"item\":\"minecraft:oak_planks\",\"amount\":1},"
                        + "\"result\":\"minecraft:stick\",\"count\":4}").getAsJsonObject()));
        WorkbenchMenu menu = placeAndOpen();
        putIn(new ItemStack(OAK, 3));
        // Finds the added recipe by its result count of 4 rather than by its place in the list.
        select(menu, IntStream.range(0, menu.getNumRecipes()).filter(i -> menu.getRecipes().get(i).m_8043_(null).m_41613_() == 4).findFirst().orElseThrow());
        for (int i = 0; i < 36; i++) {
            player.getInventory().m_6836_(i, new ItemStack(Items.f_42417_, 64));
        }
        // Slot 9 holds 62 sticks, which leaves room for only 2 of the 4 sticks one batch makes.
        player.getInventory().m_6836_(9, new ItemStack(item("stick"), 62));
        menu.quickMoveClick(WorkbenchMenu.RESULT_SLOT, player);
        assertEquals(2, slot(menu, 0).m_41613_());
        assertEquals(64, count(item("stick")));
        // Exactly one batch runs (3 planks become 2): 2 sticks fill slot 9 to 64, the other 2 are
        // dropped, and crafting then stops.
        assertEquals(2, server.drops().stream().filter(d -> d.stack().m_150930_(item("stick"))).mapToInt(d -> d.stack().m_41613_()).sum());
    }

    @Test
    void shiftClickFromInventoryMovesValidInputToTheInputSlotAndOthersBetweenInventoryAndHotbar() {
        WorkbenchMenu menu = placeAndOpen();
        putIn(new ItemStack(OAK, 10));
        Inventory inv = player.getInventory();
        inv.m_6836_(10, new ItemStack(item("birch_planks"), 5));
        inv.m_6836_(11, new ItemStack(Items.f_42417_, 4));
        inv.m_6836_(8, new ItemStack(Items.f_42524_));
        menu.quickMoveClick(3, player);
        menu.quickMoveClick(4, player);
        // Menu slot 2 is inventory slot 9, so 3 and 4 are inventory slots 10 and 11, and 37 is
        // hotbar slot 8. The birch planks stay put because they cannot join the oak in the input,
        // the stack in slot 11 moves to hotbar slot 0, and the hotbar item moves to inventory slot
        // 9.
        menu.quickMoveClick(37, player);
        assertEquals(5, inv.m_8020_(10).m_41613_());
        assertEquals(10, slot(menu, 0).m_41613_());
        assertTrue(inv.m_8020_(11).m_41619_());
        assertEquals(4, inv.m_8020_(0).m_41613_());
        assertTrue(inv.m_8020_(8).m_41619_());
        assertTrue(inv.m_8020_(9).m_150930_(Items.f_42524_));
    }

    @Test
    void blockEntityMirrorsInputAndResultAndKeepsThemAcrossSaveAndLoad() {
        WorkbenchMenu menu = placeAndOpen();
        putIn(new ItemStack(OAK, 10));
        select(menu, 3);
        Item rack = slot(menu, 1).m_41720_();
        WorkbenchBlockEntity seen = (WorkbenchBlockEntity) client.m_7702_(POS);
        // The client's copy of the block entity already shows the server's input and selected
        // result, without a reload.
        assertEquals(10, seen.getInput().m_41613_());
        assertSame(rack, seen.getResult().m_41720_());
        WorkbenchBlockEntity loaded = new WorkbenchBlockEntity(POS, server.m_8055_(POS));
        // A new entity loaded from the server entity's saved tag must bring back the input, the
        // result and a resolvable recipe.
        loaded.m_142466_(server.m_7702_(POS).m_187482_());
        assertTrue(loaded.getInput().m_150930_(OAK) && loaded.getInput().m_41613_() == 10);
        assertSame(rack, loaded.getResult().m_41720_());
        assertTrue(loaded.getRecipe(server).isPresent());
        player.closeContainer();
        // Closing the menu clears both input and result, and the client copy follows.
        assertTrue(seen.getInput().m_41619_() && seen.getResult().m_41619_());
    }

    @Test
    void rendererDrawsInputAndResultAtTheSameSpotsFromEitherHalfAndTheSawFromTheMainHalf() {
        int x = 0;
        for (Direction look : new Direction[] {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
            // x steps by 5, so each facing gets its own workbench well away from the last one.
            BlockPos main = new BlockPos(x += 5, 1, 0);
            place(blockInit.WORKBENCH.get(), main, look);
            List<List<Vector3f>> spots = new ArrayList<>();
            // The second position is the other half of the bench for that facing; for NORTH this
            // is the half WorkbenchTestBase places to the west.
            for (BlockPos half : List.of(main, main.m_121945_(look.m_122424_().m_122427_()))) {
                open(half);
                putIn(new ItemStack(OAK, 10));
                mc.m_91291_().clear();
                // Both recorders are cleared so each half's render is counted on its own.
                mc.m_91289_().clear();
                mc.renderBlockEntity(client.m_7702_(half), new PoseStack(), new RecordingBufferSource());
                // Adding the half's position turns each local translation into world coordinates,
                // so spots drawn from the two halves can be compared directly.
                spots.add(mc.m_91291_().rendered().stream().map(r -> r.pose().getTranslation(new Vector3f())
                        .add(half.m_123341_(), half.m_123342_(), half.m_123343_())).toList());
                // The saw is drawn exactly once, and only from the main half.
                assertEquals(half == main ? 1 : 0, mc.m_91289_().rendered().size(), look + " saw");
                player.closeContainer();
            }
            assertEquals(2, spots.get(0).size());
            for (int i = 0; i < 2; i++) {
                // Both halves must draw the input and the result at the same world spots, within
                // 1e-5.
                assertTrue(spots.get(0).get(i).equals(spots.get(1).get(i), 1e-5f), look + " " + spots);
            }
        }
    }
}
