// Stand-in for the host (JEI): not the real library; only what the mod's JEI plug-in uses.
package mezz.jei.api.ingredients;

/** A kind of ingredient JEI can show (compared by identity). */
public interface IIngredientType<T> {
}
