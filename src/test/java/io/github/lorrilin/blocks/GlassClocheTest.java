/*
 * Drives the glass cloche through real clicks. The clock on a filled cloche turns ANIMATED off on
 * both sides without opening a menu or using the clock up, and the item is then drawn at its
 * stored values; a second click turns it back on. A sneaking hammer click lifts the glass and a
 * second one puts it back, and the outline follows both times.
 */
package io.github.lorrilin.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.lorrilin.entity.custom.GlassClocheBlockEntity;
import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.init.itemInit;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class GlassClocheTest extends DisplayTestBase {
    @Test
    void theClockStopsTheAnimationAndTheItemStandsAtItsStoredPose() {
        fill(blockInit.GLASS_CLOCHE_WHITE.get(), new ItemStack(Items.DIAMOND_SWORD));
        GlassClocheBlockEntity cloche = (GlassClocheBlockEntity) server.m_7702_(POS);
        cloche.setXZ(30);
        cloche.setY(40);
        cloche.setYDegree(90);
        cloche.setScale(80);

        hold(new ItemStack(Items.f_42524_));
        assertEquals(InteractionResult.SUCCESS, click(POS, Direction.UP));
        assertFalse(server.m_8055_(POS).m_61143_(GlassCloche.ANIMATED));
        assertFalse(client.m_8055_(POS).m_61143_(GlassCloche.ANIMATED));
        assertNull(player.containerMenu);
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(1, server.sounds().size());
        // The expected pose is built translate, rotate, scale, with the values set above as
        // hundredths (30, 40 and 80 become 0.3, 0.4 and 0.8). It is matched within 1e-5 to allow
        // for float rounding.
        Matrix4f still = at(0.3f, 0.4f, 0.5f).rotateY(rad(90)).scale(0.8f);
        assertTrue(still.equals(render().get(0).pose(), 1e-5f));

        click(POS, Direction.UP);
        assertTrue(server.m_8055_(POS).m_61143_(GlassCloche.ANIMATED));
    }

    @Test
    void theOutlineFollowsTheClocheTheHammerLifts() {
        put(blockInit.GLASS_CLOCHE_WHITE.get());
        hold(new ItemStack(itemInit.HAMMER.get()));
        sneak(true);
        click(POS, Direction.UP);
        assertFalse(server.m_8055_(POS).m_61143_(GlassCloche.CLOCHE));
        // The one box left is inset 0.125, two sixteenths, on each side and is 0.125 tall.
        assertEquals(List.of(new AABB(0.125, 0, 0.125, 0.875, 0.125, 0.875)),
                server.m_8055_(POS).getShape(server, POS).toAabbs());
        click(POS, Direction.UP);
        // Only the highest box is checked: with the glass back it reaches the block's top at 1.0.
        assertEquals(1.0, server.m_8055_(POS).getShape(server, POS).toAabbs().stream().mapToDouble(AABB::maxY).max().getAsDouble());
    }
}
