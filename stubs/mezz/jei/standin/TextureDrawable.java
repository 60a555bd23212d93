// Stand-in for the host (JEI): not the real library; a small runtime that drives the plug-in.
package mezz.jei.standin;

import mezz.jei.api.gui.drawable.IDrawableStatic;
import net.minecraft.resources.ResourceLocation;

/** Host-only: what IGuiHelper.createDrawable was asked for (a width x height area of texture at u, v). */
public record TextureDrawable(ResourceLocation texture, int u, int v, int width, int height) implements IDrawableStatic {
    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
