/*
 * Checks the JEI page for workbench recipes. The runtime holds exactly one category, the workbench
 * cutting type, with its title, background texture and workbench icon, and the workbench is its
 * only catalyst. Every recipe the client knows is listed in the same order, each laid out as one
 * input and one output slot, with the input showing every item of the ingredient at the recipe's
 * amount. A second test adds a tag-based recipe on the server, syncs it to the client and loads
 * JEI from the plugin to check that each item of the tag is shown.
 */
package io.github.lorrilin.compat.jei;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import io.github.lorrilin.ModTestBase;
import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.recipe.WorkbenchRecipe;
import io.github.lorrilin.recipe.WorkbenchRecipeType;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.standin.IngredientDrawable;
import mezz.jei.standin.JeiRuntime;
import mezz.jei.standin.RecordedSlot;
import mezz.jei.standin.TextureDrawable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class WorkbenchJeiTest extends ModTestBase {
    private static final String GUI = "textures/gui/jei/workbench_jei_gui.png";

    private static String inputShown(WorkbenchRecipe recipe) {
        // Builds the text the input slot must produce: one entry per item matching the ingredient,
        // each written as the recipe's amount followed by the item, in ingredient order.
        return Arrays.stream(recipe.getIngredient().m_43908_()).map(s -> recipe.getAmount() + " " + s.m_41720_()).toList().toString();
    }

    @Test
    void workbenchPageShowsEveryWorkbenchRecipeAtItsAmountWithTheWorkbenchAsCatalyst() {
        JeiRuntime jei = Launcher.jei();
        assertEquals(1, jei.categories().size());
        IRecipeCategory<?> category = jei.categories().get(0);
        RecipeType<?> type = category.getRecipeType();
        assertEquals(new ResourceLocation("fetzisdisplays", "workbench_cutting"), type.uid());
        assertEquals("Workbench", category.getTitle().getString());
        // The background is the 82 by 34 region starting at u 4, v 0 of the GUI texture.
        assertEquals(new TextureDrawable(new ResourceLocation("fetzisdisplays", GUI), 4, 0, 82, 34), category.getBackground());
        // The texture must exist as a resource on the classpath, not just be named.
        assertNotNull(getClass().getClassLoader().getResource("assets/fetzisdisplays/" + GUI));
        Item workbench = blockInit.WORKBENCH.get().m_5456_();
        IngredientDrawable<?> icon = (IngredientDrawable<?>) category.getIcon();
        assertSame(VanillaTypes.ITEM_STACK, icon.type());
        assertSame(workbench, ((ItemStack) icon.ingredient()).m_41720_());
        // A single workbench item is the only catalyst.
        assertEquals("[1 fetzisdisplays:workbench]", jei.catalysts(type).toString());

        List<WorkbenchRecipe> recipes = client.m_7465_().m_44013_(WorkbenchRecipeType.INSTANCE);
        // JEI's list must equal the client's recipe list in the same order, so index i of layouts
        // belongs to recipes.get(i).
        assertEquals(recipes, jei.recipes(type));
        List<List<RecordedSlot>> layouts = jei.layouts(type);
        for (int i = 0; i < recipes.size(); i++) {
            WorkbenchRecipe recipe = recipes.get(i);
            // The stacks are stripped from the recorded slots so that role, position and
            // background are compared on their own. The stacks are checked separately below.
            assertEquals(List.of(new RecordedSlot(RecordedSlot.Role.INPUT, 1, 9, RecordedSlot.Background.STANDARD, List.of()),
                            new RecordedSlot(RecordedSlot.Role.OUTPUT, 61, 9, RecordedSlot.Background.OUTPUT, List.of())),
                    layouts.get(i).stream().map(s -> new RecordedSlot(s.role(), s.x(), s.y(), s.background(), List.of())).toList());
            assertEquals(inputShown(recipe), layouts.get(i).get(0).stacks().toString());
            // The output slot lists just one stack, the recipe's m_8043_ result.
            assertEquals(List.of(recipe.m_8043_(null)).toString(), layouts.get(i).get(1).stacks().toString());
        }
    }

    @Test
    void tagIngredientShowsEachItemOfTheTagAtTheAmount() {
        ResourceLocation id = new ResourceLocation("fetzisdisplays", "heads");
        server.m_7465_().apply(Map.of(id, JsonParser.parseString("{\"type\":\"fetzisdisplays:workbench\",\"ingredient\":"
                + "{\"tag\":\"fetzisdisplays:heads\",\"amount\":2},\"result\":\"fetzisdisplays:oak_vertical_rack_a\"}").getAsJsonObject()));
        server.m_7465_().sendTo(client.m_7465_());
        // A new runtime is loaded from the plugin after the sync, so its recipe list includes the
        // one just sent.
        JeiRuntime jei = JeiRuntime.load(List.of(new FetzisDisplaysJeiPlugin()));
        List<WorkbenchRecipe> recipes = jei.recipes(WorkbenchCategory.WORKBENCH_RECIPE_TYPE);
        WorkbenchRecipe heads = recipes.stream().filter(r -> r.m_6423_().equals(id)).findFirst().orElseThrow();
        List<ItemStack> shown = jei.layouts(WorkbenchCategory.WORKBENCH_RECIPE_TYPE).get(recipes.indexOf(heads)).get(0).stacks();
        // Six stacks are expected, one per item the tag holds here, each of count 2, and together
        // the same items as the ingredient.
        assertEquals(6, shown.size());
        assertTrue(shown.stream().allMatch(s -> s.m_41613_() == 2));
        assertEquals(Arrays.stream(heads.getIngredient().m_43908_()).map(ItemStack::m_41720_).collect(Collectors.toSet()),
                shown.stream().map(ItemStack::m_41720_).collect(Collectors.toSet()));
    }
}
