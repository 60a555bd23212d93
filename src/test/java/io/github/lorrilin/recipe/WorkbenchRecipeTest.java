/*
 * Checks the workbench recipes. Every shipped JSON under data/fetzisdisplays/recipes must load and
 * match its ingredient at exactly its amount, a missing amount or count defaults to 1, and the
 * recipe list must arrive on the client unchanged. Recipes are read from the server's recipe
 * manager, and add() applies one extra JSON under fetzisdisplays:added so later lookups by that id
 * find it.
 */
package io.github.lorrilin.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.github.lorrilin.ModTestBase;
import io.github.lorrilin.init.blockInit;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class WorkbenchRecipeTest extends ModTestBase {
    private static final ResourceLocation ADDED = new ResourceLocation("fetzisdisplays", "added");

    private List<WorkbenchRecipe> recipes() {
        return server.m_7465_().m_44013_(WorkbenchRecipeType.INSTANCE);
    }

    private WorkbenchRecipe recipe(ResourceLocation id) {
        return recipes().stream().filter(r -> r.m_6423_().equals(id)).findFirst().orElseThrow();
    }

    private WorkbenchRecipe add(String json) {
        // According to the 105 checked in clientRecipesEqualTheServersAfterTheTrip, the 104
        // shipped recipes stay loaded alongside the added one.
        server.m_7465_().apply(Map.of(ADDED, JsonParser.parseString(json).getAsJsonObject()));
        return recipe(ADDED);
    }

    private boolean matches(WorkbenchRecipe recipe, Item item, int count) {
        // The stack is wrapped in a one-slot container, so a match depends on that single stack's
        // item and count.
        return recipe.m_5818_(new SimpleContainer(new ItemStack(item, count)), server);
    }

    @Test
    void everyShippedRecipeLoadsAndMatchesItsIngredientAndAmount() throws Exception {
        // Path.of on the resource URI only works when the recipes are a plain directory on the
        // class path, as in this test run.
        Path dir = Path.of(getClass().getClassLoader().getResource("data/fetzisdisplays/recipes").toURI());
        List<Path> files = Files.list(dir).toList();
        for (Path file : files) {
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            // The file name without ".json" is the recipe's path under the fetzisdisplays
            // namespace.
            String name = file.getFileName().toString().replace(".json", "");
            WorkbenchRecipe recipe = recipe(new ResourceLocation("fetzisdisplays", name));
            JsonObject ingredient = json.getAsJsonObject("ingredient");
            Item input = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(ingredient.get("item").getAsString()));
            int amount = ingredient.get("amount").getAsInt();
            assertTrue(matches(recipe, input, amount), name);
            // One below the amount must fail, and so must f_42417_ at the full amount.
            assertFalse(matches(recipe, input, amount - 1) || matches(recipe, Items.f_42417_, amount), name);
            // The expected text is the JSON count, a space, then the JSON result string, compared
            // to the result stack's toString.
            assertEquals(json.get("count").getAsInt() + " " + json.get("result").getAsString(), recipe.m_8043_(null).toString());
        }
        Set<Item> displayItems = BuiltInRegistries.BLOCK.entries().entrySet().stream()
                .filter(e -> e.getKey().m_135827_().equals("fetzisdisplays") && e.getValue() != blockInit.WORKBENCH.get())
                .map(e -> e.getValue().m_5456_()).filter(item -> item != Items.f_41852_).collect(Collectors.toSet());
        // 106 mod blocks, less the workbench and workbench_saw (the block the registration test
        // finds has no item), leave 104 display items, and there is one file and one loaded recipe
        // for each.
        assertEquals(104, displayItems.size());
        assertEquals(104, files.size());
        assertEquals(104, recipes().size());
        // Each display item is the result of some recipe, so no display is left without a recipe.
        assertEquals(displayItems, recipes().stream().map(r -> r.m_8043_(null).m_41720_()).collect(Collectors.toSet()));
    }

    @Test
    void amountAndCountDefaultToOne() {
        WorkbenchRecipe recipe = add("{\"type\":\"fetzisdisplays:workbench\",\"ingredient\":{\"item\":\"minecraft:gold_ingot\"},"
                + "\"result\":\"fetzisdisplays:oak_vertical_rack_a\"}");
        assertEquals(1, recipe.getAmount());
        assertEquals(1, recipe.m_8043_(null).m_41613_());
        // With no amount given, a stack of count 1 is enough to match.
        assertTrue(matches(recipe, Items.f_42417_, 1));
    }

    @Test
    void clientRecipesEqualTheServersAfterTheTrip() {
        // A tag ingredient at amount 3 with count 2 checks that tags, amounts and counts all
        // survive the trip to the client.
        add("{\"type\":\"fetzisdisplays:workbench\",\"ingredient\":{\"tag\":\"fetzisdisplays:heads\",\"amount\":3},"
                + "\"result\":\"fetzisdisplays:oak_vertical_rack_a\",\"count\":2}");
        server.m_7465_().sendTo(client.m_7465_());
        List<WorkbenchRecipe> got = client.m_7465_().m_44013_(WorkbenchRecipeType.INSTANCE);
        // 104 shipped recipes plus the added one make 105.
        assertEquals(105, got.size());
        for (WorkbenchRecipe sent : recipes()) {
            WorkbenchRecipe copy = got.stream().filter(r -> r.m_6423_().equals(sent.m_6423_())).findFirst().orElseThrow();
            // Recipes are paired by id, and amount, result text and ingredient items must all
            // match.
            assertEquals(List.of(sent.getAmount(), sent.m_8043_(null).toString(), items(sent)),
                    List.of(copy.getAmount(), copy.m_8043_(null).toString(), items(copy)), sent.m_6423_().toString());
        }
        // The fetzisdisplays:heads tag expands to 6 items.
        assertEquals(6, items(recipe(ADDED)).size());
    }

    private static Set<Item> items(WorkbenchRecipe recipe) {
        // Collected as a set, so the ingredient's item order and duplicates do not affect the
        // comparison.
        return Arrays.stream(recipe.getIngredient().m_43908_()).map(ItemStack::m_41720_).collect(Collectors.toSet());
    }
}
