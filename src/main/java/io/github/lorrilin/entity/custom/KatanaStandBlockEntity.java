package io.github.lorrilin.entity.custom;

import io.github.lorrilin.init.blockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity for the single-item display stand (katana renderer).
 *
 * <p>Stores the display properties of the item on the stand. All property
 * fields are saved to NBT and synced to clients via the block-entity update
 * packet.
 */
public class KatanaStandBlockEntity extends SingleItemDisplayBlockEntity {

    /**
     * The item starts tilted 45° about Z, at full scale 100 and 48 (0.48 block) up.
     */
    public KatanaStandBlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.KATANA_STAND_ENTITY_TYPE.get(), pos, state, 45, 100, 48);
    }
}
