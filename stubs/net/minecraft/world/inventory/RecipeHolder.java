// Stand-in for the host (Minecraft 1.20.1): a container that remembers the recipe it crafted with.
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import org.jetbrains.annotations.Nullable;

/**
 * Awarding here keeps the used recipe; Minecraft's clears it.
 */
public interface RecipeHolder {
    void m_6029_(@Nullable Recipe<?> recipe);

    @Nullable
    Recipe<?> getRecipeUsed();

    /** Unlocks the used recipe for the player; the stand-in has no recipe book. */
    default void m_58395_(Player player, List<ItemStack> items) {
    }
}
