/*
 * Builds resource locations from a path alone, always in the fetzisdisplays namespace.
 */
package io.github.lorrilin.util;

import net.minecraft.resources.ResourceLocation;

public class FetzisDisplaysIdentifier extends ResourceLocation {

    public FetzisDisplaysIdentifier(String path) {
        super("fetzisdisplays", path);
    }
}
