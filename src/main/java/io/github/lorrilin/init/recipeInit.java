/*
 * Registers the workbench recipe serializer and recipe type in their two registries, both under
 * the path workbench; the shared path works because each registry keeps its own ids. Each supplier
 * returns an existing INSTANCE singleton, so the registered object is the same one that code
 * referencing INSTANCE sees. init only logs, and calling it loads the class, which runs both
 * registrations.
 */
package io.github.lorrilin.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.lorrilin.FetzisDisplays;
import io.github.lorrilin.recipe.WorkbenchRecipe;
import io.github.lorrilin.recipe.WorkbenchRecipeSerializer;
import io.github.lorrilin.recipe.WorkbenchRecipeType;
import io.github.lorrilin.util.FetzisDisplaysIdentifier;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

public class recipeInit {
    private static final Registrar<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create("fetzisdisplays", Registries.f_256764_).getRegistrar();
    /**
     * Kept separate from the serializer registrar because recipe types and serializers live in
     * different game registries.
     */
    private static final Registrar<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create("fetzisdisplays", Registries.f_256954_).getRegistrar();

    public static final RegistrySupplier<RecipeSerializer<WorkbenchRecipe>> WORKBENCH_SERIALIZER = registerSerializer("workbench", () -> WorkbenchRecipeSerializer.INSTANCE);
    public static final RegistrySupplier<RecipeType<WorkbenchRecipe>> WORKBENCH_TYPE = registerRecipeType("workbench", () -> WorkbenchRecipeType.INSTANCE);


    private static <T extends RecipeSerializer<?>> RegistrySupplier<T> registerSerializer(String path, Supplier<T> type) {
        return RECIPE_SERIALIZERS.register(new FetzisDisplaysIdentifier(path), type);
    }

    private static <T extends RecipeType<?>> RegistrySupplier<T> registerRecipeType(String path, Supplier<T> type) {
        return RECIPE_TYPES.register(new FetzisDisplaysIdentifier(path), type);
    }

    /**
     * Logging here registers nothing by itself; the registrations ran when this class was
     * initialised.
     */
    public static void init() {
        FetzisDisplays.LOGGER.debug("[fetzisdisplays] Registered Recipe Block for fetzisdisplays");
    }
}
