// Stand-in for the host (Minecraft 1.20.1): placing a block: the clicked block if it can be
// replaced, else the spot beside the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext context) {
        super(context);
        BlockPos clicked = super.m_8083_();
        this.pos = m_43725_().m_8055_(clicked).m_60629_(this) ? clicked : clicked.m_121945_(m_43719_());
    }

    @Override
    public BlockPos m_8083_() {
        return pos;
    }
}
