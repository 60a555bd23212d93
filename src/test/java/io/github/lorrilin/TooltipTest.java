/*
 * Checks item tooltips as the client builds them: without shift a name and a hint, and with shift
 * the usage text. For every item of the mod, in both cases, no line may look like an untranslated
 * key.
 */
package io.github.lorrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.init.itemInit;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TooltipTest extends ModTestBase {
    @AfterEach
    void releaseShift() {
        // Shift is a static state, so it is reset after each test; otherwise a true left by one
        // test would change the lines the next one sees.
        Screen.setShiftDown(false);
    }

    private List<String> lines(ItemLike item) {
        return new ItemStack(item).getTooltipLines(client, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void shiftShowsHowToUseAToolAndABlock() {
        assertEquals(List.of("Hammer", "Hold Shift for more information"), lines(itemInit.HAMMER.get()));
        assertEquals(List.of("Workbench", "Hold Shift for more information"), lines(blockInit.WORKBENCH.get()));
        Screen.setShiftDown(true);
        assertEquals(List.of("Hammer", "How to use:", "", "Sneak and use on a vertical rack to move it between centered and offset,"
                + " or on a glass cloche to take the glass off or put it back."), lines(itemInit.HAMMER.get()));
        assertEquals(List.of("Workbench", "How to use:", "", "Makes display blocks out of planks and stained glass."),
                lines(blockInit.WORKBENCH.get()));
    }

    /** Every item's name and tooltip lines, with and without shift, come from the lang file. */
    @Test
    void everyItemsTooltipIsTranslated() {
        for (boolean shift : new boolean[] {false, true}) {
            Screen.setShiftDown(shift);
            BuiltInRegistries.f_257033_.entries().forEach((id, item) -> {
                if (id.m_135827_().equals("fetzisdisplays")) {
                    // The pattern matches text such as item.fetzisdisplays.hammer, which is the
                    // form a key takes when no translation exists. It is lowercase letters and
                    // underscores followed by one or more dot-led parts, so lines like Hammer or
                    // How to use: cannot match.
                    lines(item).forEach(line -> assertFalse(line.matches("[a-z_]+(\\.[a-zA-Z0-9_]+)+"), id + ": " + line));
                }
            });
        }
    }
}
