// Stand-in for the host (Minecraft 1.20.1): the client's actions in the world, each done on the
// client and then, as its packet would, on the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** A click on a menu button, handled by the server's menu. */
    public void m_105208_(int containerId, int buttonId) {
        ServerPlayer player = minecraft.serverPlayer;
        if (player != null && player.containerMenu != null && player.containerMenu.f_38840_ == containerId
                && player.containerMenu.m_6366_(player, buttonId)) {
            player.containerMenu.m_38946_();
        }
    }

    /** A right click on a block; answers the client's result. */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        // Minecraft's method also takes the local player and sends a packet, while here the server
        // player acts at once, before this returns.
        InteractionResult result = minecraft.f_91074_.useItemOn(hand, hit);
        minecraft.serverPlayer.useItemOn(hand, hit);
        return result;
    }
}
