// Stand-in for the host (Minecraft 1.20.1): the server's world; block changes and block entity
// updates reach the connected client's world as the game's packets would bring them.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level {
    @Nullable
    private ClientLevel client;
    private int blockUpdatesSent;

    public ServerLevel(RecipeManager recipeManager) {
        super(false, recipeManager);
    }

    public void connect(ClientLevel client) {
        this.client = client;
    }

    public int blockUpdatesSent() {
        return blockUpdatesSent;
    }

    @Override
    protected void onBlockChanged(BlockPos pos, BlockState state, int flags) {
        if (client != null) {
            client.m_7731_(pos, state, flags);
        }
    }

    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        blockUpdatesSent++;
        BlockEntity blockEntity = m_7702_(pos);
        BlockEntity clientEntity = client == null ? null : client.m_7702_(pos);
        // The state change and block entity tag reach the client at once here; Minecraft queues
        // them and sends them on the next server tick.
        if (blockEntity != null && clientEntity != null
                && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet && packet.getTag() != null) {
            clientEntity.m_142466_(packet.getTag());
        }
    }
}
