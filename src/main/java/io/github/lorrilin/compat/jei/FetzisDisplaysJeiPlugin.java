/*
 * Registers the workbench cutting recipes with JEI: one category, the workbench recipes read from
 * the client's recipe manager, and the workbench block as their catalyst.
 */
package io.github.lorrilin.compat.jei;

import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.init.recipeInit;
import io.github.lorrilin.recipe.WorkbenchRecipe;

import java.util.List;
import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class FetzisDisplaysJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("fetzisdisplays", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new WorkbenchCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes come from the client level's RecipeManager; requireNonNull throws if JEI calls
        // this before a client level exists.
        RecipeManager rm = Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_();
        // Every recipe of the mod's workbench type is filed under WORKBENCH_RECIPE_TYPE, which
        // must match the type that the category reports.
        List<WorkbenchRecipe> workbenchRecipes = rm.m_44013_(recipeInit.WORKBENCH_TYPE.get());
        registration.addRecipes(WorkbenchCategory.WORKBENCH_RECIPE_TYPE, workbenchRecipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The workbench block's item stack marks that block as the place where these recipes are
        // made.
        registration.addRecipeCatalyst(blockInit.WORKBENCH.get().m_5456_().m_7968_(), WorkbenchCategory.WORKBENCH_RECIPE_TYPE);
    }

}
