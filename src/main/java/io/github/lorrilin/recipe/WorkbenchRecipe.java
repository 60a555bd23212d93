/*
 * A single-input recipe: a matching ingredient in slot 0 of the container, at least amount items
 * of it, gives the fixed result stack. WorkbenchRecipeSerializer builds it from JSON or the
 * network, and it reports WorkbenchRecipeSerializer.INSTANCE and WorkbenchRecipeType.INSTANCE as
 * its serializer and type.
 */
package io.github.lorrilin.recipe;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class WorkbenchRecipe implements Recipe<Container> {

    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final int amount;
    private final ItemStack result;

    public WorkbenchRecipe(ResourceLocation id, Ingredient ingredient, int amount, ItemStack result) {
        this.id = id;
        this.ingredient = ingredient;
        this.amount = amount;
        this.result = result;
    }

    @Override
    public boolean m_5818_(Container inv, Level world) {
        ItemStack in = inv.m_8020_(0);
        return ingredient.test(in) && in.m_41613_() >= amount;
    }

    @Override
    public ItemStack m_5874_(Container inv, RegistryAccess regs) {
        return result.m_41777_();
    }
    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess regs) {
        return result.m_41777_();
    }

    public Ingredient getIngredient() { return ingredient; }
    public int getAmount() { return amount; }

    @Override
    public ResourceLocation m_6423_() { return id; }
    @Override
    public RecipeSerializer<?> m_7707_() { return WorkbenchRecipeSerializer.INSTANCE; }
    @Override
    public RecipeType<?> m_6671_() { return WorkbenchRecipeType.INSTANCE; }
    @Override
    public boolean m_5598_() { return false; }
}
