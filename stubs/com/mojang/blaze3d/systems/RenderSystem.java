// Stand-in for the host (Minecraft 1.20.1): render state; nothing is drawn, so the colour is unused.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {
    }

    /**
     * Does nothing here; the real method sets the colour tint used by later draws.
     */
    public static void setShaderColor(float r, float g, float b, float a) {
    }
}
