/*
 * Sends the mod's packets from the client through PacketHandler.CHANNEL to the integrated server
 * and checks what the server and then the client see. Scrolling while sneaking drives the tag sync
 * for the held tool. A SyncBlockEntityDataPacket carries one tag of values to a block position;
 * each kind of display takes only the keys it uses, and a display beyond reach takes none.
 */
package io.github.lorrilin.network;

import static io.github.lorrilin.init.blockInit.*;
import static io.github.lorrilin.init.itemInit.TWEEZER;
import static org.junit.jupiter.api.Assertions.*;

import io.github.lorrilin.entity.custom.GlassClocheBlockEntity;
import io.github.lorrilin.entity.custom.HorizontalWallHolderBlockEntity;
import io.github.lorrilin.entity.custom.KatanaStandBlockEntity;
import io.github.lorrilin.entity.custom.VerticalWallHolderBlockEntity;
import io.github.lorrilin.items.ToolTestBase;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** The mod's packets, sent from the client over the channel to the integrated server. */
class PacketTest extends ToolTestBase {
    @Test
    void syncTagReachesServerCopyOfHeldToolEvenWithoutTag() {
        hold(new ItemStack(TWEEZER.get()));
        sneak(true);
        scroll(1);
        // One scroll on a tweezer with no tag leaves the server's copy with scroll_slot 1.
        assertEquals(1, held(player).m_128451_("scroll_slot"));
        player.m_21205_().m_41784_().m_128359_("serverOnly", "kept");
        scroll(1);
        // A key that exists only on the server survives the next sync, so the sync merges into the
        // server tag instead of replacing it; the slot goes from 1 to 2.
        assertEquals(List.of(2, "kept"), List.of(held(player).m_128451_("scroll_slot"), held(player).m_128461_("serverOnly")));
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        scroll(1);
        assertTrue(player.m_21205_().m_41619_());
        // Scrolling with an empty hand must leave the hand empty and must not put a tag on the
        // shared empty stack.
        assertNull(ItemStack.f_41583_.m_41783_());
    }

    @Test
    void syncBlockEntityDataSetsSentValuesOnEachSingleDisplayWithinReach() {
        BlockPos katana = new BlockPos(0, 1, 0), horizontal = new BlockPos(2, 1, 0), vertical = new BlockPos(4, 1, 0), cloche = new BlockPos(6, 1, 0);
        // The far cloche at x 20 is out of reach, so the packet sent for it must change nothing.
        BlockPos farCloche = new BlockPos(20, 1, 0);
        set(GLASS_CLOCHE_RED, farCloche);
        set(KATANA_STAND_OAK, katana);
        set(OAK_HORIZONTAL_WALL_HOLDER, horizontal);
        set(OAK_VERTICAL_WALL_HOLDER, vertical);
        set(GLASS_CLOCHE_RED, cloche);
        CompoundTag tag = new CompoundTag();
        List<String> keys = List.of("zDegree", "xDegree", "yDegree", "Scale", "Y", "XZ");
        // Values are 11 times the key's position plus one: zDegree 11, xDegree 22, yDegree 33,
        // Scale 44, Y 55, XZ 66.
        keys.forEach(key -> tag.m_128405_(key, 11 * (keys.indexOf(key) + 1)));
        tag.m_128379_("defaultValues", false);
        for (BlockPos pos : List.of(katana, horizontal, vertical, cloche, farCloche)) {
            PacketHandler.CHANNEL.sendToServer(new SyncBlockEntityDataPacket(pos, tag));
        }
        for (Level level : List.of(server, client)) {
            KatanaStandBlockEntity k = (KatanaStandBlockEntity) level.m_7702_(katana);
            // The katana stand and the horizontal holder take only yDegree (33) from the full tag;
            // the vertical holder takes all six keys, and the cloche takes only Scale (44).
            assertEquals(List.of(33, false), List.of(k.getYDegree(), k.getDefaultValues()));
            HorizontalWallHolderBlockEntity h = (HorizontalWallHolderBlockEntity) level.m_7702_(horizontal);
            assertEquals(List.of(33, false), List.of(h.getYDegree(), h.getDefaultValues()));
            VerticalWallHolderBlockEntity v = (VerticalWallHolderBlockEntity) level.m_7702_(vertical);
            assertEquals(List.of(11, 22, 33, 44, 55, 66, false),
                    List.of(v.getZDegree(), v.getXDegree(), v.getYDegree(), v.getScale(), v.getY(), v.getXZ(), v.getDefaultValues()));
            GlassClocheBlockEntity c = (GlassClocheBlockEntity) level.m_7702_(cloche);
            assertEquals(List.of(44, false), List.of(c.getScale(), c.getDefaultValues()));
            GlassClocheBlockEntity far = (GlassClocheBlockEntity) level.m_7702_(farCloche);
            // The far cloche keeps scale 50 and defaultValues true, so the out-of-reach packet was
            // ignored on both sides.
            assertEquals(List.of(50, true), List.of(far.getScale(), far.getDefaultValues()));
        }
    }
}
