// Stand-in for the host (Minecraft 1.20.1): a render type is only a value key (name, texture, line width).
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public final class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout", null, 0.0);

    private final String name;
    @Nullable
    private final ResourceLocation texture;
    private final double lineWidth;

    private RenderType(String name, @Nullable ResourceLocation texture, double lineWidth) {
        this.name = name;
        this.texture = texture;
        this.lineWidth = lineWidth;
    }

    /** cutout block layer (one shared instance). */
    public static RenderType m_110463_() {
        return CUTOUT;
    }

    /** entity translucent for a texture. */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", Objects.requireNonNull(texture, "texture"), 0.0);
    }

    /** debug line strip of the given width. */
    public static RenderType m_269399_(double width) {
        return new RenderType("debug_line_strip", null, width);
    }

    /** Host-only: "cutout", "entity_translucent" or "debug_line_strip". */
    public String name() {
        return name;
    }

    /** Host-only: the texture of an entity type, else null. */
    @Nullable
    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType other
                && name.equals(other.name)
                && Objects.equals(texture, other.texture)
                && Double.compare(lineWidth, other.lineWidth) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture, lineWidth);
    }

    @Override
    public String toString() {
        if (texture != null) {
            return name + "[" + texture + "]";
        }
        return lineWidth != 0.0 ? name + "[" + lineWidth + "]" : name;
    }
}
