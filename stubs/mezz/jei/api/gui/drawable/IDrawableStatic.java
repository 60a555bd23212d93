// Stand-in for the host (JEI): not the real library; only what the mod's JEI plug-in uses.
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {
}
