// Stand-in for the host (Architectury API): registers block entity renderers with the game.
package dev.architectury.registry.client.rendering;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockEntityRendererRegistry {
    private BlockEntityRendererRegistry() {
    }

    public static <T extends BlockEntity> void register(BlockEntityType<T> type, BlockEntityRendererProvider<? super T> provider) {
        @SuppressWarnings("unchecked")
        BlockEntityRendererProvider<T> typed = (BlockEntityRendererProvider<T>) provider;
        BlockEntityRenderers.register(type, typed);
    }
}
