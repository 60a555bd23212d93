/*
 * Binds the plain one-slot storage to the horse armor stand's registered type, so unlike the
 * cloche and wall holder it keeps no rotation, scale or position values.
 */
package io.github.lorrilin.entity.custom;

import io.github.lorrilin.init.blockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the horse armor stand: one stack, which the renderer draws on a horse model.
 */
public class HorseArmorStandBlockEntity extends OneSlotDisplayBlockEntity {
    public HorseArmorStandBlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.HORSE_ARMOR_STAND_ENTITY_TYPE.get(), pos, state);
    }
}
