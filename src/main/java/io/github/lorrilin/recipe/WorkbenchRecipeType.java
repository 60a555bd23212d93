/*
 * Gives workbench recipes one shared type object, INSTANCE, which WorkbenchRecipe returns as its
 * type, along with an ID in the mod's namespace.
 */
package io.github.lorrilin.recipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;

public class WorkbenchRecipeType implements RecipeType<WorkbenchRecipe> {
    public static final ResourceLocation ID = new ResourceLocation("fetzisdisplays", "workbench");
    public static final RecipeType<WorkbenchRecipe> INSTANCE = new RecipeType<>() {};

}
