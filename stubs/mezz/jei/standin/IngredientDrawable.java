// Stand-in for the host (JEI): not the real library; a small runtime that drives the plug-in.
package mezz.jei.standin;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.ingredients.IIngredientType;

/** Host-only: what IGuiHelper.createDrawableIngredient was asked for; drawn 16x16 like an item. */
public record IngredientDrawable<V>(IIngredientType<V> type, V ingredient) implements IDrawable {
    @Override
    public int getWidth() {
        return 16;
    }

    @Override
    public int getHeight() {
        return 16;
    }
}
