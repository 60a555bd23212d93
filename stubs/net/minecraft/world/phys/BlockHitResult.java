// Stand-in for the host (Minecraft 1.20.1): where a player's click hit a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
    /** A click on the centre of the given face of the block at pos. */
    public static BlockHitResult onFace(BlockPos pos, Direction face) {
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5 + face.stepX() * 0.5,
                pos.m_123342_() + 0.5 + face.stepY() * 0.5, pos.m_123343_() + 0.5 + face.stepZ() * 0.5), face, pos, false);
    }
}
