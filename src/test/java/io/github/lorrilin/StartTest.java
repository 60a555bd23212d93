/*
 * Places an oak katana stand from a player looking north and checks that it ends up facing south,
 * toward the player. It also checks that a katana stand block entity sits at that spot on both
 * server and client.
 */
package io.github.lorrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import io.github.lorrilin.entity.custom.KatanaStandBlockEntity;
import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.blocks.KatanaStand;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import org.junit.jupiter.api.Test;

class StartTest extends ModTestBase {
    @Test
    void katanaStandPlacedLookingNorthFacesSouth() {
        BlockPos pos = new BlockPos(0, 1, 0);
        place(blockInit.KATANA_STAND_OAK.get(), pos, Direction.NORTH);
        assertEquals(Direction.SOUTH, server.m_8055_(pos).m_61143_(KatanaStand.FACING));
        assertInstanceOf(KatanaStandBlockEntity.class, server.m_7702_(pos));
        assertInstanceOf(KatanaStandBlockEntity.class, client.m_7702_(pos));
    }
}
