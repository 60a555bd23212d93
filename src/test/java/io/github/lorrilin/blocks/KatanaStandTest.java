/*
 * Checks that a sword put in an east-facing oak katana stand is turned to match the stand by the
 * first rendered frame, and that only one packet goes to the server for it. It then checks that
 * the values that frame wrote, plus later edits, come back unchanged after a reload.
 */
package io.github.lorrilin.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.lorrilin.entity.custom.KatanaStandBlockEntity;
import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.network.PacketHandler;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class KatanaStandTest extends DisplayTestBase {
    @Test
    void theFirstFrameTurnsTheSwordWithTheStandOnceAndItsValuesSurviveAReload() {
        place(blockInit.KATANA_STAND_OAK.get(), POS, Direction.EAST);
        open();
        player.getInventory().add(new ItemStack(Items.DIAMOND_SWORD));
        player.containerMenu.quickMoveClick(28, player);
        player.closeContainer();
        PacketHandler.CHANNEL.sentToServer().clear();

        // The first frame sets the pose and sends its packet. The second render below shows that
        // the pose stays and that no second packet follows.
        render();
        // 0.48 is the stand's Y value 48 over 100, and the 90° turn and 45° tilt are its YDegree
        // and ZDegree, as the reload check below reads them back.
        assertTrue(at(0.5f, 0.48f, 0.5f).rotateY(rad(90)).rotateZ(rad(45)).equals(render().get(0).pose(), 1e-5f));
        assertEquals(1, PacketHandler.CHANNEL.sentToServer().size());

        KatanaStandBlockEntity stand = (KatanaStandBlockEntity) server.m_7702_(POS);
        stand.setXZSplitMode(true);
        stand.setX(20);
        stand.setZ(70);
        stand.setXDegree(10);
        // The untouched values keep what the first frame wrote (scale 100, XZ 50). The four edited
        // ones and defaultValues false survive the reload.
        assertEquals(List.of(45, 10, 90, 100, 48, 50, 20, 70, true, false), values(reload(stand)));
    }

    private static List<Object> values(KatanaStandBlockEntity e) {
        return List.of(e.getZDegree(), e.getXDegree(), e.getYDegree(), e.getScale(), e.getY(), e.getXZ(), e.getX(), e.getZ(),
                e.isXZSplitMode(), e.getDefaultValues());
    }
}
