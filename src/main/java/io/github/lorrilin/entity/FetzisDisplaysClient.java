/*
 * Connects the mod's registered content to client rendering and input. The block entity types,
 * menu types and block list come from the init classes, so this must run after those registries
 * are filled. Each block entity type gets a renderer, each menu type gets a screen factory, and
 * keybinds, per-tick logic, the HUD overlay and scroll handling are handed to util classes.
 * Finally, every block in BlockList receives the same render type.
 */
package io.github.lorrilin.entity;

import dev.architectury.event.events.client.ClientRawInputEvent;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;
import dev.architectury.registry.client.rendering.RenderTypeRegistry;
import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.lorrilin.entity.client.GlassClocheBlockRenderer;
import io.github.lorrilin.entity.client.HorizontalWallHolderRenderer;
import io.github.lorrilin.entity.client.HorseArmorRenderer;
import io.github.lorrilin.entity.client.KatanaStandBlockRenderer;
import io.github.lorrilin.entity.client.VerticalRackARenderer;
import io.github.lorrilin.entity.client.VerticalRackBRenderer;
import io.github.lorrilin.entity.client.VerticalRackCRenderer;
import io.github.lorrilin.entity.client.VerticalRackDRenderer;
import io.github.lorrilin.entity.client.VerticalWallHolderRenderer;
import io.github.lorrilin.entity.client.WorkbenchBlockRenderer;
import io.github.lorrilin.init.blockEntityInit;
import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.init.menuInit;
import io.github.lorrilin.menu.EightItemMenu;
import io.github.lorrilin.menu.FiveItemMenu;
import io.github.lorrilin.menu.NineItemMenu;
import io.github.lorrilin.menu.SingleItemMenu;
import io.github.lorrilin.menu.WorkbenchMenu;
import io.github.lorrilin.screen.EightItemScreen;
import io.github.lorrilin.screen.FiveItemScreen;
import io.github.lorrilin.screen.NineItemScreen;
import io.github.lorrilin.screen.SingleItemScreen;
import io.github.lorrilin.screen.WorkbenchScreen;
import io.github.lorrilin.util.FetzisDisplaysClientTickHandler;
import io.github.lorrilin.util.FetzisDisplaysKeybinds;
import io.github.lorrilin.util.FetzisDisplaysOverlay;
import io.github.lorrilin.util.FetzisDisplaysScrollHandler;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-side setup: block entity renderers, menu screens, keybinds, the tick handler, the HUD
 * overlay, the mouse wheel handler and block render types.
 */
@OnlyIn(Dist.CLIENT)
public class FetzisDisplaysClient {
    public static void initClient() {
        // Each block entity type is paired with the renderer built by that class's constructor, so
        // a new block entity type needs its own line here to get a renderer.
        BlockEntityRendererRegistry.register(blockEntityInit.GLASS_CLOCHE_ENTITY_TYPE.get(), GlassClocheBlockRenderer::new);
        BlockEntityRendererRegistry.register(blockEntityInit.KATANA_STAND_ENTITY_TYPE.get(), KatanaStandBlockRenderer::new);
        BlockEntityRendererRegistry.register(blockEntityInit.HORIZONTAL_WALL_ENTITY_TYPE.get(), HorizontalWallHolderRenderer::new);
        BlockEntityRendererRegistry.register(blockEntityInit.VERTICAL_WALL_ENTITY_TYPE.get(), VerticalWallHolderRenderer::new);
        BlockEntityRendererRegistry.register(blockEntityInit.VERTICAL_RACK_A_ENTITY_TYPE.get(), VerticalRackARenderer::new);
        BlockEntityRendererRegistry.register(blockEntityInit.VERTICAL_RACK_B_ENTITY_TYPE.get(), VerticalRackBRenderer::new);
        BlockEntityRendererRegistry.register(blockEntityInit.VERTICAL_RACK_C_ENTITY_TYPE.get(), VerticalRackCRenderer::new);
        BlockEntityRendererRegistry.register(blockEntityInit.VERTICAL_RACK_D_ENTITY_TYPE.get(), VerticalRackDRenderer::new);
        BlockEntityRendererRegistry.register(blockEntityInit.WORKBENCH_ENTITY_TYPE.get(), WorkbenchBlockRenderer::new);
        BlockEntityRendererRegistry.register(blockEntityInit.HORSE_ARMOR_STAND_ENTITY_TYPE.get(), HorseArmorRenderer::new);

        // Each factory receives the menu as its general type and casts it, so the menu type and
        // the menu class must match. For example, SINGLE_STAND_MENU must produce a SingleItemMenu,
        // or opening it throws ClassCastException.
        MenuRegistry.registerScreenFactory(menuInit.SINGLE_STAND_MENU.get(), (menu, inventory, title) ->
                new SingleItemScreen((SingleItemMenu) menu, inventory, title));
        MenuRegistry.registerScreenFactory(menuInit.EIGHT_STAND_MENU.get(), (menu, inventory, title) ->
                new EightItemScreen((EightItemMenu) menu, inventory, title));
        MenuRegistry.registerScreenFactory(menuInit.NINE_STAND_MENU.get(), (menu, inventory, title) ->
                new NineItemScreen((NineItemMenu) menu, inventory, title));
        MenuRegistry.registerScreenFactory(menuInit.FIVE_STAND_MENU.get(), (menu, inventory, title) ->
                new FiveItemScreen((FiveItemMenu) menu, inventory, title));
        MenuRegistry.registerScreenFactory(menuInit.WORKBENCH_MENU.get(), (menu, inventory, title) ->
                new WorkbenchScreen((WorkbenchMenu) menu, inventory, title));

        // Each helper does its own registration, so this method only has to call each of them
        // once.
        FetzisDisplaysKeybinds.register();
        FetzisDisplaysClientTickHandler.register();
        FetzisDisplaysOverlay.register();
        // Only the scroll amount is forwarded and the client argument is dropped; the handler's
        // return value becomes the listener's result.
        ClientRawInputEvent.MOUSE_SCROLLED.register((client, amount) -> FetzisDisplaysScrollHandler.handleScrollEvent(amount));

        // Every block in BlockList gets RenderType.m_110463_, so a block added to that list is
        // covered here without another line.
        for (RegistrySupplier<Block> blockSupplier : blockInit.BlockList) {
            Block block = blockSupplier.get();
            RenderTypeRegistry.register(RenderType.m_110463_(), block);
        }
    }
}
