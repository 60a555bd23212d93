/*
 * Binds the single-item display storage, with its rotation, scale and position values, to the
 * glass cloche's registered type, keeping the base start values.
 */
package io.github.lorrilin.entity.custom;

import io.github.lorrilin.init.blockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the glass cloche: one stack with its display values.
 */
public class GlassClocheBlockEntity extends SingleItemDisplayBlockEntity {
    public GlassClocheBlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.GLASS_CLOCHE_ENTITY_TYPE.get(), pos, state);
    }
}
