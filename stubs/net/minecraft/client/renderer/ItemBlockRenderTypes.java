// Stand-in for the host (Minecraft 1.20.1): the render layer of each block.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import org.jetbrains.annotations.Nullable;

public final class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> TYPES = new HashMap<>();

    private ItemBlockRenderTypes() {
    }

    public static void setRenderLayer(Block block, RenderType type) {
        TYPES.put(block, type);
    }

    /**
     * Unset blocks give null; vanilla's lookup answers solid.
     */
    @Nullable
    public static RenderType getRenderLayer(Block block) {
        return TYPES.get(block);
    }
}
