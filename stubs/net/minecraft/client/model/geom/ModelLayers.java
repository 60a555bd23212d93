// Stand-in for the host (Minecraft 1.20.1): only the horse armor layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {
    /** HORSE_ARMOR. */
    public static final ModelLayerLocation f_171187_ =
            new ModelLayerLocation(new ResourceLocation("minecraft", "horse_armor"), "main");

    private ModelLayers() {
    }
}
