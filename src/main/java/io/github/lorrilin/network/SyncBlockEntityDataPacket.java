/*
 * Carries a block position and a tag of settings from a client to the server, which applies them
 * to the block entity at that position. encode and decode move the position and then the tag.
 * handle runs as a queued task. It checks that the player may reach and change the block. It then
 * copies into each known block entity type only the keys that type understands. Each branch ends
 * by marking the holder changed and notifying the world at that position.
 */
package io.github.lorrilin.network;

import dev.architectury.networking.NetworkManager;

import io.github.lorrilin.entity.custom.GlassClocheBlockEntity;
import io.github.lorrilin.entity.custom.HorizontalWallHolderBlockEntity;
import io.github.lorrilin.entity.custom.KatanaStandBlockEntity;
import io.github.lorrilin.entity.custom.VerticalWallHolderBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SyncBlockEntityDataPacket {
    private final BlockPos pos;
    private final CompoundTag tag;

    public SyncBlockEntityDataPacket(BlockPos pos, CompoundTag tag) {
        this.pos = pos;
        this.tag = tag;
    }

    /**
     * Must read the fields in the order encode writes them: position first, then tag.
     */
    public static SyncBlockEntityDataPacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        CompoundTag tag = buf.m_130260_();
        return new SyncBlockEntityDataPacket(pos, tag);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130079_(tag);
    }

    public void handle(Supplier<NetworkManager.PacketContext> context) {
        // The work is queued rather than run inline, so the world is touched on the game's main
        // thread and not on the network thread.
        context.get().queue(() -> {
            ServerPlayer player = (ServerPlayer) context.get().getPlayer();
            // Like a click on the block, the change needs the player within 8 blocks of it and
            // allowed to interact there.
            if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) >= 64.0
                    || !player.m_9236_().m_7966_(player, pos)) return;
            // Whatever sits at pos may match none of the four types below, and then nothing
            // changes. Every key is optional: a missing key leaves that setting as it was, so a
            // tag holding only "Scale" changes only the scale.
            BlockEntity be = player.m_9236_().m_7702_(pos);
            // The four checks are separate ifs, not else-ifs, so a block entity that matched one
            // is still tested against the rest.
            if (be instanceof KatanaStandBlockEntity holder) {
                if (tag.m_128441_("yDegree")) holder.setYDegree(tag.m_128451_("yDegree"));
                if (tag.m_128441_("defaultValues")) holder.setDefaultValues(tag.m_128471_("defaultValues"));
                holder.m_6596_();
                player.m_9236_().m_7260_(pos, be.m_58900_(), be.m_58900_(), 3);
            }
            if (be instanceof HorizontalWallHolderBlockEntity holder) {
                if (tag.m_128441_("yDegree")) holder.setYDegree(tag.m_128451_("yDegree"));
                if (tag.m_128441_("defaultValues")) holder.setDefaultValues(tag.m_128471_("defaultValues"));
                holder.m_6596_();
                player.m_9236_().m_7260_(pos, be.m_58900_(), be.m_58900_(), 3);
            }
            // Only the vertical holder takes rotation on all three axes plus the "Y" and "XZ"
            // offsets and a scale.
            if (be instanceof VerticalWallHolderBlockEntity holder) {
                if (tag.m_128441_("zDegree")) holder.setZDegree(tag.m_128451_("zDegree"));
                if (tag.m_128441_("xDegree")) holder.setXDegree(tag.m_128451_("xDegree"));
                if (tag.m_128441_("yDegree")) holder.setYDegree(tag.m_128451_("yDegree"));
                if (tag.m_128441_("Scale")) holder.setScale(tag.m_128451_("Scale"));
                if (tag.m_128441_("Y")) holder.setY(tag.m_128451_("Y"));
                if (tag.m_128441_("XZ")) holder.setXZ(tag.m_128451_("XZ"));
                if (tag.m_128441_("defaultValues")) holder.setDefaultValues(tag.m_128471_("defaultValues"));
                holder.m_6596_();
                player.m_9236_().m_7260_(pos, be.m_58900_(), be.m_58900_(), 3);
            }
            // The cloche takes only a scale and the defaults flag, with no rotation.
            if (be instanceof GlassClocheBlockEntity holder) {
                if (tag.m_128441_("Scale")) holder.setScale(tag.m_128451_("Scale"));
                if (tag.m_128441_("defaultValues")) holder.setDefaultValues(tag.m_128471_("defaultValues"));
                holder.m_6596_();
                player.m_9236_().m_7260_(pos, be.m_58900_(), be.m_58900_(), 3);
            }
        });
    }
}
