/*
 * Checks how the glass cloche draws its item. An animated item spins and bobs around the centre,
 * while a head turns to face a client player within three blocks. The first frame picks a scale of
 * 75 for heads and 50 for other items, sending a single packet that marks the cloche's values as
 * no longer default. Every test fills a white cloche and sets XZ 30 on the server first.
 */
package io.github.lorrilin.entity.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.lorrilin.blocks.DisplayTestBase;
import io.github.lorrilin.entity.custom.GlassClocheBlockEntity;
import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.network.PacketHandler;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class GlassClocheRendererTest extends DisplayTestBase {
    private GlassClocheBlockEntity fillWith(String id) {
        fill(blockInit.GLASS_CLOCHE_WHITE.get(), new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id))));
        GlassClocheBlockEntity cloche = (GlassClocheBlockEntity) server.m_7702_(POS);
        // XZ 30 moves the item to x = 0.3 where that offset is applied, so the tests can tell it
        // apart from a centred 0.5.
        cloche.setXZ(30);
        return cloche;
    }

    @Test
    void anAnimatedItemSpinsAndBobsAtTheCentre() throws InterruptedException {
        fillWith("diamond_sword");
        Matrix4f first = render().get(0).pose();
        // 30 ms pass between the two renders so the animation has moved on.
        Thread.sleep(30);
        Matrix4f second = render().get(0).pose();
        assertFalse(first.equals(second, 1e-4f));
        for (Matrix4f pose : new Matrix4f[] {first, second}) {
            Vector3f at = pose.getTranslation(new Vector3f());
            assertEquals(0.5f, at.x, 1e-6f);
            assertEquals(0.5f, at.z, 1e-6f);
            // The height may bob up to 0.05 away from the centre.
            assertEquals(0.5f, at.y, 0.05f);
            // The up axis keeps a y part of 0.5, the full sword scale of 50, so the item stays
            // upright while it spins.
            assertEquals(0.5f, pose.transformDirection(new Vector3f(0, 1, 0)).y, 1e-5f);
        }
    }

    @Test
    void aHeadTurnsTowardAPlayerWithinThreeBlocksWhileAnimated() {
        fillWith("zombie_head");
        assertFacesEye(2, 0, 0);
        // The second eye position is above and north of the block.
        assertFacesEye(0, 1, -2);

        clientPlayer.setPos(4.5, 1.5, 0.5);
        // Four blocks away is out of range, so the head is back at x = 0.5 rather than at XZ 0.3.
        assertEquals(0.5f, render().get(0).pose().getTranslation(new Vector3f()).x, 1e-6f);

        hold(new ItemStack(Items.f_42524_));
        // After this click, the head no longer turns to the eye two blocks away and faces plain
        // -z.
        click(POS, Direction.UP);
        clientPlayer.setPos(2.5, 1.5 - 1.62, 0.5);
        Vector3f front = render().get(0).pose().transformDirection(new Vector3f(0, 0, -1)).normalize();
        assertTrue(front.equals(new Vector3f(0, 0, -1), 1e-5f));
    }

    /** Puts the client player's eyes at this offset from the block's centre; the head's front (-z) must point there. */
    private void assertFacesEye(float dx, float dy, float dz) {
        // 1.62 is taken off y so that the eyes, not the feet, end at the offset.
        clientPlayer.setPos(0.5 + dx, 1.5 + dy - 1.62, 0.5 + dz);
        Matrix4f pose = render().get(0).pose();
        // While the head faces a player, XZ 30 places it at x = 0.3.
        assertEquals(0.3f, pose.getTranslation(new Vector3f()).x, 1e-6f);
        Vector3f front = pose.transformDirection(new Vector3f(0, 0, -1)).normalize();
        assertTrue(front.equals(new Vector3f(dx, dy, dz).normalize(), 1e-5f), front.toString());
    }

    @ParameterizedTest
    @CsvSource({"zombie_head,75", "player_head,75", "diamond_sword,50"})
    void headsGetScale75AndEveryItemOnePacket(String id, int scale) {
        GlassClocheBlockEntity cloche = fillWith(id);
        PacketHandler.CHANNEL.sentToServer().clear();
        render();
        Matrix4f pose = render().get(0).pose();
        // There are two renders but only one packet, because the scale is chosen once.
        assertEquals(1, PacketHandler.CHANNEL.sentToServer().size());
        assertFalse(cloche.getDefaultValues());
        assertEquals(scale, cloche.getScale());
        // Scale 75 is drawn at 0.75 and scale 50 at 0.5.
        assertEquals(scale / 100f, pose.getScale(new Vector3f()).x, 1e-5f);
    }
}
