// Stand-in for the host (Minecraft 1.20.1): the client. Besides what the mod reads, it holds the
// connection to the integrated server's player and drives the client's events: ticks, the HUD,
// the mouse wheel, menu screens and block entity rendering.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import dev.architectury.event.EventResult;
import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientRawInputEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public LocalPlayer f_91074_;
    @Nullable
    public ClientLevel f_91073_;
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
    public final Font f_91062_ = new Font();
    /** The integrated server's world and this client's player on it. */
    @Nullable
    public ServerLevel serverLevel;
    @Nullable
    public ServerPlayer serverPlayer;
    @Nullable
    public Screen screen;
    private final SoundManager soundManager = new SoundManager();
    private final Window window = new Window(427, 240);
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityModelSet entityModels = new EntityModelSet();

    private Minecraft() {
    }

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public Window m_91268_() {
        return window;
    }

    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    /** Joins the world: the client's level and player, and the server's. */
    public void joinWorld(ClientLevel level, LocalPlayer player, ServerLevel serverLevel, ServerPlayer serverPlayer) {
        this.f_91073_ = level;
        this.f_91074_ = player;
        this.serverLevel = serverLevel;
        this.serverPlayer = serverPlayer;
        this.screen = null;
    }

    /** The end of a client tick. */
    public void tick() {
        ClientTickEvent.CLIENT_POST.invoker().tick(this);
    }

    /** Draws the HUD and answers what was drawn. */
    public GuiGraphics renderHud(float partialTick) {
        GuiGraphics graphics = new GuiGraphics();
        ClientGuiEvent.RENDER_HUD.invoker().renderHud(graphics, partialTick);
        return graphics;
    }

    /**
     * The mouse wheel: an open screen takes it; in the world, the raw input event may take it,
     * else it scrolls the hotbar.
     */
    public EventResult mouseScrolled(double mouseX, double mouseY, double amount) {
        if (screen != null) {
            screen.m_6050_(mouseX, mouseY, amount);
            return EventResult.pass();
        }
        EventResult result = ClientRawInputEvent.MOUSE_SCROLLED.invoker().mouseScrolled(this, amount);
        if (!result.isInterrupted() && f_91074_ != null && amount != 0) {
            int selected = f_91074_.getInventory().getSelectedSlot();
            f_91074_.getInventory().setSelected(Math.floorMod(selected - (int) Math.signum(amount), 9));
            // The held slot goes to the server, as the host's held-slot packet does.
            if (serverPlayer != null) {
                serverPlayer.getInventory().setSelected(f_91074_.getInventory().getSelectedSlot());
            }
        }
        return result;
    }

    /** The server opened a menu for this client's player: build the client menu and its screen. */
    public void openMenuScreen(ServerPlayer player, AbstractContainerMenu serverMenu, Component title) {
        if (player != serverPlayer || f_91074_ == null || serverMenu.getMenuType() == null) {
            return;
        }
        AbstractContainerMenu menu = serverMenu.getMenuType().create(serverMenu.f_38840_, f_91074_.getInventory());
        f_91074_.containerMenu = menu;
        Screen opened = MenuScreens.create(serverMenu.getMenuType(), menu, f_91074_.getInventory(), title);
        opened.init(this, window.m_85445_(), window.m_85446_());
        this.screen = opened;
    }

    /** The server closed this client's menu: close the client menu and its screen. */
    public void closeScreen(ServerPlayer player) {
        if (player == serverPlayer && f_91074_ != null && f_91074_.containerMenu != null) {
            f_91074_.containerMenu.m_6877_(f_91074_);
            f_91074_.containerMenu = null;
            screen = null;
        }
    }

    /** Draws the open screen and answers what was drawn. */
    public GuiGraphics renderScreen(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        if (screen != null) {
            screen.m_88315_(graphics, mouseX, mouseY, 0);
        }
        return graphics;
    }

    /** Draws a block entity with its registered renderer. */
    public void renderBlockEntity(BlockEntity blockEntity, PoseStack poseStack, MultiBufferSource buffer) {
        BlockEntityRenderers.render(blockEntity, 0, poseStack, buffer);
    }
}
