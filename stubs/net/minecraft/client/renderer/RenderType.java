// Stand-in for the host (Minecraft 1.20.1): a render type is only a value key (name, texture).
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public final class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout", null);
    private static final RenderType LINES = new RenderType("lines", null);

    private final String name;
    @Nullable
    private final ResourceLocation texture;

    private RenderType(String name, @Nullable ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** cutout block layer (one shared instance). */
    public static RenderType m_110463_() {
        return CUTOUT;
    }

    /** entity translucent for a texture. */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", Objects.requireNonNull(texture, "texture"));
    }

    /** lines: the vertices go in pairs, one line each. */
    public static RenderType m_110504_() {
        return LINES;
    }

    /** Host-only: "cutout", "entity_translucent" or "lines". */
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
                && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return texture != null ? name + "[" + texture + "]" : name;
    }
}
