/*
 * Checks that the workbench is a two-block piece. Placing it also writes a partner block to its
 * west, which is the same state with SECOND set and has its own WorkbenchBlockEntity, on server
 * and client alike. Placement is refused as a whole when the partner's spot holds a block that
 * can't be replaced. Breaking either half removes both halves and drops exactly one workbench.
 */
package io.github.lorrilin.blocks;

import static org.junit.jupiter.api.Assertions.*;

import io.github.lorrilin.ModTestBase;
import io.github.lorrilin.entity.custom.WorkbenchBlockEntity;
import io.github.lorrilin.init.blockInit;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class WorkbenchPlacementTest extends ModTestBase {
    // placed by a player looking north, the workbench faces south; its partner is clockwise of south
    private static final BlockPos POS = new BlockPos(0, 1, 0);
    private static final BlockPos PARTNER = POS.m_121945_(Direction.WEST);

    private void placeWorkbench() {
        place(blockInit.WORKBENCH.get(), POS, Direction.NORTH);
    }

    @Test
    void placingWritesThePartnerBesideItWithSecond() {
        placeWorkbench();
        for (Level level : List.<Level>of(server, client)) {
            BlockState main = level.m_8055_(POS);
            BlockState second = level.m_8055_(PARTNER);
            assertEquals(Direction.SOUTH, main.m_61143_(Workbench.FACING));
            assertFalse(main.m_61143_(Workbench.SECOND));
            // The partner differs from the main block only in SECOND, so its facing and every
            // other property match.
            assertEquals(main.m_61124_(Workbench.SECOND, true), second);
            assertInstanceOf(WorkbenchBlockEntity.class, level.m_7702_(PARTNER));
        }
        // The held workbench was used up by the placement.
        assertTrue(player.m_21205_().m_41619_());
    }

    @Test
    void placementIsRefusedWhenThePartnerSpotCannotBeReplaced() {
        server.m_7731_(PARTNER, Blocks.f_50705_.m_49966_(), 3);
        placeWorkbench();
        assertTrue(server.m_8055_(POS).isAir() && client.m_8055_(POS).isAir());
        assertSame(Blocks.f_50705_, server.m_8055_(PARTNER).m_60734_());
        // The held workbench is still in hand, so the refused placement consumed nothing.
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void breakingEitherHalfRemovesTheOtherAndDropsTheWorkbenchOnce() {
        for (BlockPos broken : List.of(POS, PARTNER)) {
            placeWorkbench();
            // Drops left from the previous loop run are cleared, so only those of this break are
            // counted.
            server.drops().clear();
            server.m_46961_(broken, true);
            // Exactly one workbench item is expected, whichever half was broken.
            assertEquals(List.of(blockInit.WORKBENCH.get().m_5456_()), server.drops().stream().map(d -> d.stack().m_41720_()).toList());
            for (Level level : List.<Level>of(server, client)) {
                assertTrue(level.m_8055_(POS).isAir() && level.m_8055_(PARTNER).isAir(), "broke " + broken);
            }
        }
    }
}
