/*
 * Drives the workbench screen as a user would and reads back what it draws: a click on a recipe
 * button must select that recipe on the server menu, and the wheel and the scroll thumb must move
 * the recipe list by whole rows of four. Every position is an offset added to LEFT and TOP. The
 * scroll tests first call openWith52Recipes so the list is long enough to scroll, then call
 * firstShown, which renders one frame, checks the thumb and reports which recipe comes first.
 */
package io.github.lorrilin.screen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.github.lorrilin.menu.WorkbenchMenu;
import io.github.lorrilin.menu.WorkbenchTestBase;
import io.github.lorrilin.recipe.WorkbenchRecipe;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class WorkbenchScreenTest extends WorkbenchTestBase {
    // the stand-in window is 427 x 240; the screen is 176 x 166
    private static final int LEFT = (427 - 176) / 2;
    /**
     * Integer division gives LEFT = 251 / 2 = 125 and TOP = 74 / 2 = 37, the screen's top-left
     * corner.
     */
    private static final int TOP = (240 - 166) / 2;

    /** 64 oak planks in a workbench whose managers hold 44 more oak recipes: 52 recipes, 13 rows, 10 hidden. */
    private WorkbenchMenu openWith52Recipes() {
        Map<ResourceLocation, JsonObject> extra = new HashMap<>();
        for (int i = 1; i <= 44; i++) {
            // Keys zz_101 to zz_144 are all new, and each recipe turns one plank into sticks with
            // its own count from 1 to 44, so firstShown can tell the recipes apart.
            extra.put(new ResourceLocation("fetzisdisplays", "zz_" + (100 + i)), JsonParser.parseString(
                    "{\"type\":\"fetzisdisplays:workbench\",\"ingredient\":{\"item\":\"minecraft:oak_planks\",\"amount\":1},"
                            + "\"result\":\"minecraft:stick\",\"count\":" + i + "}").getAsJsonObject());
        }
        server.m_7465_().apply(extra);
        // The added recipes must reach the client's manager too, because the client menu's count
        // is what is checked below and what the screen draws.
        server.m_7465_().sendTo(client.m_7465_());
        WorkbenchMenu menu = placeAndOpen();
        putIn(new ItemStack(OAK, 64));
        assertEquals(52, ((WorkbenchMenu) clientPlayer.containerMenu).getNumRecipes());
        return menu;
    }

    /** Renders the screen; answers the index of the recipe drawn on the first button, checking the thumb. */
    private int firstShown(int thumbY) {
        GuiGraphics g = mc.renderScreen(0, 0);
        assertTrue(g.blits().stream().anyMatch(b -> b.x() == LEFT + 119 && b.y() == TOP + thumbY && b.u() == 176 && b.height() == 15),
                "thumb at " + thumbY + ": " + g.blits());
        ItemStack first = g.items().stream().filter(i -> i.x() == LEFT + 52 && i.y() == TOP + 16).findFirst().orElseThrow().stack();
        List<WorkbenchRecipe> list = ((WorkbenchMenu) clientPlayer.containerMenu).getRecipes();
        // Matches on both m_41720_ and m_41613_ of the result, because the added recipes all make
        // sticks and differ only in their count; orElseThrow fails the test if no recipe fits.
        return IntStream.range(0, list.size()).filter(i -> list.get(i).m_8043_(null).m_41720_() == first.m_41720_()
                && list.get(i).m_8043_(null).m_41613_() == first.m_41613_()).findFirst().orElseThrow();
    }

    @Test
    void clickOnRecipeButtonSelectsItOnTheServerMenu() {
        WorkbenchMenu menu = placeAndOpen();
        putIn(new ItemStack(OAK, 10));
        int before = mc.m_91106_().played().size();
        // Centre of the button in column 2, row 1: buttons are 16 wide and 18 tall starting at
        // offset (52, 14), so with four per row this is recipe 1 * 4 + 2 = 6.
        mc.screen.m_6375_(LEFT + 52 + 16 * 2 + 8, TOP + 14 + 18 + 8, 0);
        assertEquals(6, menu.getSelectedRecipeIndex());
        assertSame(menu.getRecipes().get(6).m_8043_(null).m_41720_(), slot(menu, 1).m_41720_());
        // The click must also add exactly one entry to the played list.
        assertEquals(before + 1, mc.m_91106_().played().size());
    }

    @Test
    void wheelScrollsOneRowAtATimeAndTheThumbStaysInTheTrack() {
        openWith52Recipes();
        // Eleven steps down against ten hidden rows checks that scrolling clamps at the last row:
        // the first recipe is 10 * 4 = 40 and the thumb sits at its lowest offset, 15 + 41.
        for (int i = 0; i < 11; i++) {
            mc.mouseScrolled(0, 0, -1);
        }
        assertEquals(40, firstShown(15 + 41));
        for (int row = 9; row >= 0; row--) {
            mc.mouseScrolled(0, 0, 1);
            // The thumb travels 41 pixels over ten rows; for row 5 the expected offset is 15 +
            // (int) 20.5 = 35.
            assertEquals(row * 4, firstShown(15 + (int) (41 * row / 10f)), "row " + row);
        }
    }

    @Test
    void draggingTheThumbScrollsToTheNearestRow() {
        openWith52Recipes();
        mc.screen.m_6375_(LEFT + 125, TOP + 20, 0);
        mc.screen.m_7979_(LEFT + 125, TOP + 55, 0, 0, 35);
        // The expected thumb keeps the raw drag fraction (55 - 21.5) / 39 ≈ 0.859 of its travel,
        // giving 15 + 35 = 50, while the list snaps to the nearest row (8.59 rounds to 9), so
        // recipe 36 comes first.
        assertEquals(36, firstShown(15 + (int) (41 * (55 - 21.5f) / 39)));
        // Dragging far past the track clamps to the last row and the lowest thumb offset.
        mc.screen.m_7979_(LEFT + 125, TOP + 200, 0, 0, 145);
        assertEquals(40, firstShown(15 + 41));
    }
}
