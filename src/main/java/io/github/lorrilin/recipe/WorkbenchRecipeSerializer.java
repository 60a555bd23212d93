/*
 * Reads and writes workbench recipes as JSON and as network data. The JSON form takes an
 * ingredient object, an optional "amount" inside that object, a result item id and an optional
 * top-level "count", with both numbers defaulting to 1. The buffer form writes ingredient, amount
 * and result stack, and the buffer reader takes them back in that same order.
 */
package io.github.lorrilin.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class WorkbenchRecipeSerializer implements RecipeSerializer<WorkbenchRecipe> {
    public static final WorkbenchRecipeSerializer INSTANCE = new WorkbenchRecipeSerializer();
    public static final ResourceLocation ID = new ResourceLocation("fetzisdisplays", "workbench");

    @Override
    public WorkbenchRecipe m_6729_(ResourceLocation id, JsonObject json) {
        JsonObject ing = json.getAsJsonObject("ingredient");
        Ingredient ingredient = Ingredient.m_43917_(ing);
        // "amount" sits inside the ingredient object and not at the top level. For example,
        // {"ingredient":{"item":"minecraft:oak_planks","amount":4}} needs four planks.
        int amount = ing.has("amount") ? ing.get("amount").getAsInt() : 1;
        ResourceLocation resId = new ResourceLocation(json.get("result").getAsString());
        Item resultItem = BuiltInRegistries.f_257033_.m_7745_(resId);
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        ItemStack output = new ItemStack(resultItem, count);
        return new WorkbenchRecipe(id, ingredient, amount, output);
    }

    @Override
    public WorkbenchRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        Ingredient ing = Ingredient.m_43940_(buf);
        int amount = buf.m_130242_();
        ItemStack output = buf.m_130267_();
        return new WorkbenchRecipe(id, ing, amount, output);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, WorkbenchRecipe recipe) {
        recipe.getIngredient().m_43923_(buf);
        buf.m_130130_(recipe.getAmount());
        // Null is accepted here only because the recipe ignores its registry argument when giving
        // its result.
        buf.m_130055_(recipe.m_8043_(null));
    }
}
