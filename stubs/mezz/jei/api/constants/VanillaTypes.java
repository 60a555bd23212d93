// Stand-in for the host (JEI): not the real library; only what the mod's JEI plug-in uses.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientTypeWithSubtypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class VanillaTypes {
    public static final IIngredientTypeWithSubtypes<Item, ItemStack> ITEM_STACK = new IIngredientTypeWithSubtypes<>() {
        @Override
        public String toString() {
            return "VanillaTypes.ITEM_STACK";
        }
    };

    private VanillaTypes() {
    }
}
