/*
 * Block entity for a vertical wall holder that reuses the single-item display behavior and only
 * supplies its own registered entity type.
 */
package io.github.lorrilin.entity.custom;

import io.github.lorrilin.init.blockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class VerticalWallHolderBlockEntity extends SingleItemDisplayBlockEntity {
    public VerticalWallHolderBlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.VERTICAL_WALL_ENTITY_TYPE.get(), pos, state);
    }
}
