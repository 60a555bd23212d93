// Stand-in for the host (Minecraft 1.20.1): records blits, strings, items and tooltips, draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** Host-only: one blit; the 7-int overload records a 256 x 256 texture. */
    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                       int textureWidth, int textureHeight) {
    }

    /** Host-only: one drawString. */
    public record DrawnString(String text, int x, int y, int color, boolean shadow) {
    }

    /** Host-only: one renderItem or renderTooltip (stack copied at the call). */
    public record ItemAt(ItemStack stack, int x, int y) {
    }

    private final List<Blit> blits = new ArrayList<>();
    private final List<DrawnString> strings = new ArrayList<>();
    private final List<ItemAt> items = new ArrayList<>();
    private final List<ItemAt> tooltips = new ArrayList<>();

    public GuiGraphics() {
    }

    /** blit from a 256 x 256 texture. */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        // Minecraft logs a missing texture and draws its placeholder pattern instead. This stub
        // throws when a texture outside the minecraft namespace is not found on the classpath, and
        // it never checks minecraft textures.
        requireTexture(texture);
        blits.add(new Blit(texture, x, y, u, v, width, height, 256, 256));
    }

    /** blit with an explicit texture size. */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        requireTexture(texture);
        blits.add(new Blit(texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    /** drawString: records the plain text; returns the x after it. */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        String plain = text.getString();
        strings.add(new DrawnString(plain, x, y, color, shadow));
        return x + font.m_92895_(plain);
    }

    /** renderTooltip for a stack. */
    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        // This stub records only a copy of the stack and ignores the font, while Minecraft builds
        // and draws the stack's tooltip lines.
        tooltips.add(new ItemAt(stack.m_41777_(), x, y));
    }

    /** renderItem. */
    public void m_280480_(ItemStack stack, int x, int y) {
        items.add(new ItemAt(stack.m_41777_(), x, y));
    }

    /** Host-only. */
    public List<Blit> blits() {
        return List.copyOf(blits);
    }

    /** Host-only. */
    public List<DrawnString> strings() {
        return List.copyOf(strings);
    }

    /** Host-only. */
    public List<ItemAt> items() {
        return List.copyOf(items);
    }

    /** Host-only. */
    public List<ItemAt> tooltips() {
        return List.copyOf(tooltips);
    }

    /** A texture outside "minecraft" must exist on the classpath as assets/<namespace>/<path>. */
    private static void requireTexture(ResourceLocation texture) {
        String namespace = texture.m_135827_();
        if ("minecraft".equals(namespace)) {
            return;
        }
        String resource = "assets/" + namespace + "/" + texture.m_135815_();
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if ((context != null && context.getResource(resource) != null)
                || GuiGraphics.class.getClassLoader().getResource(resource) != null) {
            return;
        }
        throw new IllegalStateException("Missing texture " + texture + " (no " + resource + " on the classpath)");
    }
}
