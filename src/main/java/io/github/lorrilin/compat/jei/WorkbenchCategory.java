/*
 * Describes to JEI how a workbench recipe is drawn: a cropped background texture, the workbench
 * item as icon, the block's name as title, and one input and one output slot. The input slot lists
 * every stack that the recipe's ingredient accepts, each shown at the amount the recipe needs.
 */
package io.github.lorrilin.compat.jei;

import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.recipe.WorkbenchRecipe;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WorkbenchCategory implements IRecipeCategory<WorkbenchRecipe> {
    private final IDrawable bg;
    private final IDrawable icon;
    private final Component title;

    /**
     * This shared id ties the category to the recipes that the plugin registers.
     */
    public static final RecipeType<WorkbenchRecipe> WORKBENCH_RECIPE_TYPE =
            RecipeType.create("fetzisdisplays", "workbench_cutting", WorkbenchRecipe.class);

    public WorkbenchCategory(IGuiHelper helper) {
        // Crops an 82 by 34 area starting at x 4, y 0 of the texture; the slot positions below are
        // relative to this crop.
        this.bg = helper.createDrawable(new ResourceLocation("fetzisdisplays", "textures/gui/jei/workbench_jei_gui.png"), 4, 0, 82, 34);
        ItemStack workbenchStack = new ItemStack(blockInit.WORKBENCH.get());
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, workbenchStack);
        this.title = blockInit.WORKBENCH.get().m_49954_();
    }

    @Override
    public RecipeType<WorkbenchRecipe> getRecipeType() {
        return WORKBENCH_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return title;
    }

    @Override
    public @NotNull IDrawable getBackground() {
        return bg;
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, WorkbenchRecipe recipe, IFocusGroup focuses) {
        // Each stack from the ingredient goes through m_41777_ and gets its count set to
        // getAmount(), so with an amount of 4 every alternative shows as a stack of 4.
        List<ItemStack> stacksWithCount = Arrays.stream(recipe.getIngredient().m_43908_())
                .map(stack -> {
                    ItemStack copy = stack.m_41777_();
                    copy.m_41764_(recipe.getAmount());
                    return copy;
                })
                .collect(Collectors.toList());

        builder.addInputSlot(1, 9)
                .setStandardSlotBackground()
                .addItemStacks(stacksWithCount);

        assert Minecraft.m_91087_().f_91073_ != null;
        // The output sits 60 pixels to the right of the input, both at y 9 inside the
        // 34-pixel-high background; its stack comes from m_8043_ with a value taken from the
        // client level.
        builder.addOutputSlot(61, 9)
                .setOutputSlotBackground()
                .addItemStack(recipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_()));
    }

}
