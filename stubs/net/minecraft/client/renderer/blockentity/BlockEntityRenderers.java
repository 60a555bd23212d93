// Stand-in for the host (Minecraft 1.20.1): the renderer of each block entity type; the host draws
// a block entity through it.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockEntityRenderers {
    /** Full brightness, as packed light. */
    public static final int FULL_BRIGHT = 0xF000F0;
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

    private BlockEntityRenderers() {
    }

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers() {
        return PROVIDERS;
    }

    /** Draws the block entity with its type's renderer, made once per type. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        BlockEntityRenderer<T> renderer = (BlockEntityRenderer<T>) RENDERERS.computeIfAbsent(blockEntity.getBlockEntityType(), type -> {
            BlockEntityRendererProvider<?> provider = PROVIDERS.get(type);
            if (provider == null) {
                throw new IllegalStateException("No renderer registered for " + blockEntity);
            }
            return provider.create(new BlockEntityRendererProvider.Context());
        });
        // Light is always full brightness in this stub, whereas Minecraft's dispatcher passes the
        // block entity's light from the world.
        renderer.m_6922_(blockEntity, partialTick, poseStack, buffer, FULL_BRIGHT, OverlayTexture.f_118083_);
    }
}
