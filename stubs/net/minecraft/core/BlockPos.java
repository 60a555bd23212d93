// Stand-in for the host (Minecraft 1.20.1): the position of a block.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos m_121945_(Direction direction) {
        return new BlockPos(m_123341_() + direction.stepX(), m_123342_() + direction.stepY(), m_123343_() + direction.stepZ());
    }
}
