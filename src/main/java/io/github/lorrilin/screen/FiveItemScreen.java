/*
 * Client screen for FiveItemMenu. Each frame it draws m_280273_ first, then the base container
 * render, then m_280072_. Its background step centres a fixed 176 by 133 texture in the window.
 */
package io.github.lorrilin.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import io.github.lorrilin.menu.FiveItemMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class FiveItemScreen extends AbstractContainerScreen<FiveItemMenu> {
    private static final ResourceLocation GUI = new ResourceLocation("fetzisdisplays", "textures/gui/container/five_item_screen.png");

    public FiveItemScreen(FiveItemMenu screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
        // The panel is 176 by 133 pixels. In a 400 by 300 window the background step puts its
        // top-left corner at ((400-176)/2, (300-133)/2) = (112, 83).
        this.f_97726_ = 176;
        this.f_97727_ = 133;
        this.f_97731_ = 40;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The order matters, because each later call paints over what the earlier ones drew.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Resets the shader colour to opaque white, so a tint left by earlier drawing does not
        // colour the texture.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(GUI, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }
}
