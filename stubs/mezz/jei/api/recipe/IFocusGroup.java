// Stand-in for the host (JEI): not the real library; only what the mod's JEI plug-in uses.
package mezz.jei.api.recipe;

/** The ingredients the player is looking up; the stand-in runtime always passes an empty group. */
public interface IFocusGroup {
}
