/*
 * Checks, for every vertical rack, that customised slots are drawn with their own settings. Three
 * swords fill slots 0 to 2: slot 1 uses split X and Z offsets with three rotations and scale 40,
 * and slot 2 a shared XZ offset. Each offset or scale setting is a hundredth of a block or of full
 * size.
 */
package io.github.lorrilin.entity.client;

import static io.github.lorrilin.blocks.VerticalRackTest.rack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.lorrilin.blocks.DisplayTestBase;
import io.github.lorrilin.entity.custom.MultiSlotDisplayEntity;
import java.util.List;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class VerticalRackRendererTest extends DisplayTestBase {
    @ParameterizedTest
    @ValueSource(strings = {"a", "b", "c", "d"})
    void customisedSlotsAreDrawnWithTheirOwnSettings(String letter) {
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        fill(rack(letter), sword, sword, sword);
        MultiSlotDisplayEntity rack = (MultiSlotDisplayEntity) server.m_7702_(POS);
        rack.setSlotCustomized(1, true);
        rack.setSlotXZSplitMode(1, true);
        rack.setSlotX(1, 20);
        rack.setSlotY(1, 30);
        rack.setSlotZ(1, 70);
        rack.setSlotZDegree(1, 30);
        rack.setSlotXDegree(1, 60);
        rack.setSlotYDegree(1, 90);
        rack.setSlotScale(1, 40);
        rack.setSlotCustomized(2, true);
        rack.setSlotXZ(2, 60);
        rack.setSlotY(2, 80);

        List<ItemRenderer.Rendered> drawn = render();
        assertEquals(3, drawn.size());
        // Slot 0 is not customised, so it keeps the rack's own placement, which is not the centred
        // half-size pose.
        assertFalse(at(0.5f, 0.5f, 0.5f).scale(0.5f).equals(drawn.get(0).pose(), 1e-5f));
        // In split mode, X 20, Y 30 and Z 70 give (0.2, 0.3, 0.7). The rotations apply in Z, X, Y
        // order, and scale 40 gives 0.4.
        assertTrue(at(0.2f, 0.3f, 0.7f).rotateZ(rad(30)).rotateX(rad(60)).rotateY(rad(90)).scale(0.4f)
                .equals(drawn.get(1).pose(), 1e-5f));
        // Without split mode, XZ 60 sets both x and z to 0.6. The untouched scale keeps its
        // default of 50, i.e. 0.5, and there is no rotation.
        assertTrue(at(0.6f, 0.8f, 0.6f).scale(0.5f).equals(drawn.get(2).pose(), 1e-5f));
    }
}
