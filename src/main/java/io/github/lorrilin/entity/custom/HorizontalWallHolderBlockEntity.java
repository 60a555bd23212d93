/*
 * Binds the single-item display storage and its placement values to the horizontal wall holder's
 * registered type; no start values are passed, so the base defaults apply.
 */
package io.github.lorrilin.entity.custom;

import io.github.lorrilin.init.blockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the horizontal wall holder: one stack with its display values.
 */
public class HorizontalWallHolderBlockEntity extends SingleItemDisplayBlockEntity {
    public HorizontalWallHolderBlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.HORIZONTAL_WALL_ENTITY_TYPE.get(), pos, state);
    }
}
