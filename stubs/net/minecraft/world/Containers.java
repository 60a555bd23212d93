// Stand-in for the host (Minecraft 1.20.1): drops a container's contents into the level.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class Containers {
    private Containers() {
    }

    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            if (!container.m_8020_(i).m_41619_()) {
                // Drops copies; Minecraft's empties the container's stacks instead.
                level.spawnDrop(pos, container.m_8020_(i).m_41777_());
            }
        }
    }
}
