// Stand-in for the host (JEI): not the real library; a small runtime that drives the plug-in.
package mezz.jei.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Host-only: what JEI does with its plug-ins when a world loads. {@link #load} runs every plug-in's
 * registerCategories, then every registerRecipes, then every registerRecipeCatalysts, and then lays
 * out each registered recipe through its category's setRecipe with a recording builder and an empty
 * focus group. Exceptions from the plug-ins propagate.
 */
public final class JeiRuntime {
    private static final IFocusGroup NO_FOCUS = new IFocusGroup() {
    };

    private final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<List<RecordedSlot>>> layouts = new LinkedHashMap<>();

    private JeiRuntime() {
    }

    public static JeiRuntime load(List<IModPlugin> plugins) {
        JeiRuntime rt = new JeiRuntime();
        IGuiHelper guiHelper = new IGuiHelper() {
            @Override
            public IDrawableStatic createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
                return new TextureDrawable(texture, u, v, width, height);
            }

            @Override
            public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
                return new IngredientDrawable<>(type, ingredient);
            }
        };
        IJeiHelpers jeiHelpers = () -> guiHelper;
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(IRecipeCategory<?>... added) {
                for (IRecipeCategory<?> category : added) {
                    RecipeType<?> type = Objects.requireNonNull(category.getRecipeType(), "category recipe type");
                    if (rt.category(type) != null) {
                        throw new IllegalArgumentException("a category for " + type.uid() + " is already registered");
                    }
                    rt.categories.add(category);
                }
            }

            @Override
            public IJeiHelpers getJeiHelpers() {
                return jeiHelpers;
            }
        };
        IRecipeRegistration recipeRegistration = new IRecipeRegistration() {
            @Override
            public <T> void addRecipes(RecipeType<T> type, List<T> added) {
                rt.recipes.computeIfAbsent(Objects.requireNonNull(type), k -> new ArrayList<>()).addAll(added);
            }
        };
        IRecipeCatalystRegistration catalystRegistration = (stack, types) -> {
            for (RecipeType<?> type : types) {
                rt.catalysts.computeIfAbsent(Objects.requireNonNull(type), k -> new ArrayList<>()).add(stack);
            }
        };

        // Each phase runs for every plug-in before the next phase starts, as in JEI. JEI catches
        // an exception thrown by one plug-in, logs it and carries on with the others. Here the
        // first exception ends the whole load, so one failing plug-in leaves the runtime unbuilt.
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(categoryRegistration);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipes(recipeRegistration);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipeCatalysts(catalystRegistration);
        }
        // Recipes whose type has no category are kept but shown nowhere, so they get no layout.
        for (IRecipeCategory<?> category : rt.categories) {
            // Every recipe of every category is laid out once, here at load, so an error in a
            // category's setRecipe shows up straight away. JEI calls setRecipe only when a recipe
            // is about to be shown.
            rt.layOut(category);
        }
        return rt;
    }

    private <T> void layOut(IRecipeCategory<T> category) {
        RecipeType<T> type = category.getRecipeType();
        List<List<RecordedSlot>> out = new ArrayList<>();
        for (Object recipe : recipes.getOrDefault(type, List.of())) {
            LayoutBuilder builder = new LayoutBuilder();
            category.setRecipe(builder, type.recipeClass().cast(recipe), NO_FOCUS);
            out.add(builder.finish());
        }
        layouts.put(type, Collections.unmodifiableList(out));
    }

    private IRecipeCategory<?> category(RecipeType<?> type) {
        for (IRecipeCategory<?> category : categories) {
            if (category.getRecipeType().equals(type)) {
                return category;
            }
        }
        return null;
    }

    /** The registered categories, in registration order. */
    public List<IRecipeCategory<?>> categories() {
        return Collections.unmodifiableList(categories);
    }

    /** The recipes registered for the type, in order (empty if none). */
    @SuppressWarnings("unchecked")
    public <T> List<T> recipes(RecipeType<T> type) {
        return Collections.unmodifiableList((List<T>) recipes.getOrDefault(type, List.of()));
    }

    /** The catalyst stacks registered for the type, in order (empty if none). */
    public List<ItemStack> catalysts(RecipeType<?> type) {
        return Collections.unmodifiableList(catalysts.getOrDefault(type, List.of()));
    }

    /** One layout per recipe of the type, in recipe order; empty if the type has no category. */
    public List<List<RecordedSlot>> layouts(RecipeType<?> type) {
        return layouts.getOrDefault(type, List.of());
    }

    /** Records the slots a category adds for one recipe. */
    private static final class LayoutBuilder implements IRecipeLayoutBuilder {
        private final List<SlotBuilder> slots = new ArrayList<>();

        @Override
        public IRecipeSlotBuilder addInputSlot(int x, int y) {
            return add(new SlotBuilder(RecordedSlot.Role.INPUT, x, y));
        }

        @Override
        public IRecipeSlotBuilder addOutputSlot(int x, int y) {
            return add(new SlotBuilder(RecordedSlot.Role.OUTPUT, x, y));
        }

        private SlotBuilder add(SlotBuilder slot) {
            slots.add(slot);
            return slot;
        }

        List<RecordedSlot> finish() {
            List<RecordedSlot> out = new ArrayList<>();
            for (SlotBuilder s : slots) {
                out.add(new RecordedSlot(s.role, s.x, s.y, s.background,
                        Collections.unmodifiableList(new ArrayList<>(s.stacks))));
            }
            return Collections.unmodifiableList(out);
        }
    }

    private static final class SlotBuilder implements IRecipeSlotBuilder {
        private final RecordedSlot.Role role;
        private final int x;
        private final int y;
        private RecordedSlot.Background background = RecordedSlot.Background.NONE;
        private final List<ItemStack> stacks = new ArrayList<>();

        SlotBuilder(RecordedSlot.Role role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public IRecipeSlotBuilder setStandardSlotBackground() {
            background = RecordedSlot.Background.STANDARD;
            return this;
        }

        @Override
        public IRecipeSlotBuilder setOutputSlotBackground() {
            background = RecordedSlot.Background.OUTPUT;
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks) {
            stacks.addAll(itemStacks);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            stacks.add(itemStack);
            return this;
        }
    }
}
