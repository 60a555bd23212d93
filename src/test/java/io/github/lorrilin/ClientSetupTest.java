/*
 * Checks against a running client that setup registered a renderer for exactly the mod's block
 * entity types, a screen for exactly its menu types, three key mappings in order and a render type
 * for every block. It also checks that each of these works when used. The second test drives the
 * ruler: a key press handled on the next tick writes the held stack's tag, the HUD then shows the
 * ruler and its mode, and a sneaking scroll is consumed and stored.
 */
package io.github.lorrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.init.itemInit;
import io.github.lorrilin.util.FetzisDisplaysKeybinds;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import org.junit.jupiter.api.Test;

class ClientSetupTest extends ModTestBase {
    /**
     * Keeps the entries whose id namespace is fetzisdisplays, so vanilla entries cannot upset the
     * set comparisons.
     */
    private static <T> Set<T> modEntries(Registry<T> registry) {
        return registry.entries().entrySet().stream().filter(e -> e.getKey().m_135827_().equals("fetzisdisplays"))
                .map(e -> e.getValue()).collect(Collectors.toSet());
    }

    /** Renderers, screens, key mappings and render types: each drawn or opened through the host. */
    @Test
    void clientSetupRegistersRenderersScreensKeysAndRenderTypes() {
        Set<BlockEntityType<?>> types = modEntries(BuiltInRegistries.BLOCK_ENTITY_TYPE);
        // Set equality means every mod block entity type has a renderer and no other type does.
        assertEquals(types, BlockEntityRenderers.providers().keySet());
        int x = 0;
        for (BlockEntityType<?> type : types) {
            // Each type gets its own spot, at x 3, 6, 9 and so on, so a block set earlier in the
            // loop is not replaced.
            BlockPos pos = new BlockPos(x += 3, 1, 0);
            // Any valid block of the type serves; it is set on the server, and the render then
            // uses the entity the client level holds at that spot.
            server.m_7731_(pos, type.validBlocks().iterator().next().m_49966_(), 3);
            mc.renderBlockEntity(client.m_7702_(pos), new PoseStack(), new RecordingBufferSource());
        }
        Set<MenuType<?>> menus = modEntries(BuiltInRegistries.MENU);
        assertEquals(menus, MenuScreens.factories().keySet());
        for (MenuType<?> menu : menus) {
            // Every menu is built from its own type with sync id 1, and the screen factory must
            // return a screen for it.
            assertNotNull(MenuScreens.create(menu, menu.create(1, clientPlayer.getInventory()), clientPlayer.getInventory(), Component.m_237119_()));
        }
        assertEquals(List.of("key.fetzisdisplays.switch_item_mode", "key.fetzisdisplays.switch_gui_pos", "key.fetzisdisplays.toggle_xz_split"),
                KeyMappingRegistry.mappings().stream().map(KeyMapping::getName).toList());
        blockInit.BlockList.forEach(block -> assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.getRenderLayer(block.get())));
    }

    /** The tick, HUD and mouse wheel listeners act on the held tool. */
    @Test
    void toolListenersActOnTheHeldTool() {
        hold(new ItemStack(itemInit.RULER.get()));
        FetzisDisplaysKeybinds.SWITCH_ITEM_MODE.press();
        mc.tick();
        CompoundTag tag = clientPlayer.m_21205_().m_41784_();
        assertEquals("vertical", tag.m_128461_("scroll_mode"));
        GuiGraphics hud = mc.renderHud(0);
        assertEquals(new ResourceLocation("fetzisdisplays", "textures/item/ruler.png"), hud.blits().get(0).texture());
        assertTrue(hud.strings().stream().anyMatch(s -> s.text().equals("Mode: Vertical")));
        sneak(true);
        assertTrue(mc.mouseScrolled(0, 0, 1).isInterrupted());
        assertEquals(1, tag.m_128451_("scroll_y"));
    }
}
