/*
 * Checks that the horse armor stand draws only horse armor. Every stack gets a display color of
 * 0x336699; leather armor is drawn in that colour, iron armor ignores it and stays white, and any
 * other item draws nothing into the buffers.
 */
package io.github.lorrilin.entity.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.lorrilin.blocks.DisplayTestBase;
import io.github.lorrilin.init.blockInit;
import java.util.List;
import net.minecraft.client.renderer.RecordingVertexConsumer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class HorseArmorRendererTest extends DisplayTestBase {
    @ParameterizedTest
    @CsvSource({"leather_horse_armor,3368601", "iron_horse_armor,16777215", "diamond_sword,"})
    void horseArmorIsDrawnInItsColourLeatherTintedAndAnythingElseNotAtAll(String id, Integer rgb) {
        ItemStack stack = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id)));
        CompoundTag display = new CompoundTag();
        display.m_128405_("color", 0x336699);
        stack.m_41784_().m_128365_("display", display);
        fill(blockInit.OAK_HORSE_ARMOR_STAND.get(), stack);
        render();
        if (rgb == null) {
            assertTrue(buffers.buffers().isEmpty());
            return;
        }
        // Exactly one buffer is used, keyed by the render type built from the armor item's
        // m_41367_.
        assertEquals(List.of(RenderType.m_110473_(((HorseArmorItem) stack.m_41720_()).m_41367_())),
                List.copyOf(buffers.buffers().keySet()));
        List<RecordingVertexConsumer.Vertex> vertices = buffers.buffers().values().iterator().next().vertices();
        assertTrue(vertices.size() > 1);
        for (RecordingVertexConsumer.Vertex v : vertices) {
            // Each vertex's channels are packed as r << 16 | g << 8 | b to compare with the CSV
            // value, and alpha must always be fully opaque.
            assertEquals(rgb, v.r() << 16 | v.g() << 8 | v.b());
            assertEquals(255, v.a());
        }
    }
}
