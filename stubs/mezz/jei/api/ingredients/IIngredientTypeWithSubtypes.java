// Stand-in for the host (JEI): not the real library; only what the mod's JEI plug-in uses.
package mezz.jei.api.ingredients;

/** An ingredient kind I whose values come from a base B (e.g. stacks of an item). */
public interface IIngredientTypeWithSubtypes<B, I> extends IIngredientType<I> {
}
