// Stand-in for the host (Minecraft 1.20.1): a model part with named children and pose fields, no cubes.
package net.minecraft.client.model.geom;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ModelPart {
    /** y. */
    public float f_104201_;
    /** z. */
    public float f_104202_;
    /** xRot. */
    public float f_104203_;
    /** yRot. */
    public float f_104204_;
    /** zRot. */
    public float f_104205_;
    /** skipDraw. */
    public boolean f_233556_;

    private final Map<String, ModelPart> children;

    /** Host-only: a part with these children (order kept). */
    public ModelPart(Map<String, ModelPart> children) {
        this.children = new LinkedHashMap<>(children);
    }

    /** getChild. */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            // Minecraft throws NoSuchElementException here, so code that catches that type will
            // not catch this stub's exception.
            throw new IllegalArgumentException("Can't find part " + name);
        }
        return child;
    }

    /** Host-only: the children by name, in order (read-only view). */
    public Map<String, ModelPart> children() {
        return Collections.unmodifiableMap(children);
    }
}
