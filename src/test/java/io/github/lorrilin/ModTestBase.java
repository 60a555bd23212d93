/*
 * Gives every test a freshly opened world and helpers that act as one player on both sides at
 * once. hold, sneak and look change the server player and the client player alike, click sends a
 * main-hand use on a block face, and place lays an oak planks floor and clicks its top. Tests then
 * read results from whichever side the check needs.
 */
package io.github.lorrilin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.BeforeEach;
import standin.Launcher;

/**
 * Boots the mod through the start (once) and opens a new world for each test, in which the
 * client's player and its copy on the server stand at the origin.
 */
public abstract class ModTestBase {
    protected Minecraft mc;
    protected ServerLevel server;
    protected ClientLevel client;
    protected ServerPlayer player;
    protected LocalPlayer clientPlayer;

    @BeforeEach
    void openWorld() {
        mc = Launcher.openWorld("Tester");
        server = mc.serverLevel;
        client = mc.f_91073_;
        player = mc.serverPlayer;
        clientPlayer = mc.f_91074_;
    }

    /** Puts a copy of the stack into the main hand of the player on both sides. */
    protected void hold(ItemStack stack) {
        // Each side gets its own copy, so a tag written to one player's stack does not show up on
        // the other side.
        player.m_21008_(InteractionHand.MAIN_HAND, stack.m_41777_());
        clientPlayer.m_21008_(InteractionHand.MAIN_HAND, stack.m_41777_());
    }

    protected void sneak(boolean sneaking) {
        player.setShiftKeyDown(sneaking);
        clientPlayer.setShiftKeyDown(sneaking);
    }

    /** Both sides' players look toward the given horizontal direction. */
    protected void look(Direction direction) {
        player.setYRot(direction.m_122435_());
        clientPlayer.setYRot(direction.m_122435_());
    }

    /** A right click with the main hand on a face of the block at pos, on the client and then the server. */
    protected InteractionResult click(BlockPos pos, Direction face) {
        return mc.f_91072_.useItemOn(InteractionHand.MAIN_HAND, BlockHitResult.onFace(pos, face));
    }

    /** Places the block on an oak planks floor at pos by a player looking toward facing. */
    protected void place(ItemLike block, BlockPos pos, Direction facing) {
        // The floor is the block below pos; clicking its top face places the new block at pos.
        BlockPos floor = pos.m_121945_(Direction.DOWN);
        server.m_7731_(floor, Blocks.f_50705_.m_49966_(), 3);
        // The look is set before the click because the block takes its facing from it, and
        // sneaking is cleared so a state left by an earlier step does not carry into the click.
        look(facing);
        sneak(false);
        hold(new ItemStack(block));
        click(floor, Direction.UP);
    }
}
