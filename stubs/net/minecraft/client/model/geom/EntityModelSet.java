// Stand-in for the host (Minecraft 1.20.1): bakes only the horse armor layer, as bare named parts.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntityModelSet {
    private static final List<String> HORSE_PARTS = List.of(
            "head_parts", "body", "tail",
            "left_front_leg", "right_front_leg", "left_hind_leg", "right_hind_leg",
            "left_front_baby_leg", "right_front_baby_leg", "left_hind_baby_leg", "right_hind_baby_leg");

    public EntityModelSet() {
    }

    /** bakeLayer: a new tree on every call. */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        if (!ModelLayers.f_171187_.equals(layer)) {
            throw new IllegalArgumentException("No model for layer " + layer);
        }
        Map<String, ModelPart> children = new LinkedHashMap<>();
        for (String name : HORSE_PARTS) {
            children.put(name, new ModelPart(Map.of()));
        }
        return new ModelPart(children);
    }
}
