// Stand-in for the host (Minecraft 1.20.1): remembers the shader colour, draws nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static final float[] SHADER_COLOR = {1f, 1f, 1f, 1f};

    private RenderSystem() {
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        synchronized (SHADER_COLOR) {
            SHADER_COLOR[0] = r;
            SHADER_COLOR[1] = g;
            SHADER_COLOR[2] = b;
            SHADER_COLOR[3] = a;
        }
    }

    /** Host-only: a copy of the last shader colour {r, g, b, a} (starts as 1, 1, 1, 1). */
    public static float[] shaderColor() {
        synchronized (SHADER_COLOR) {
            return SHADER_COLOR.clone();
        }
    }
}
