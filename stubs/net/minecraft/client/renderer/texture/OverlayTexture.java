// Stand-in for the host (Minecraft 1.20.1): only the "no overlay" constant.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /** NO_OVERLAY. */
    public static final int f_118083_ = 655360;

    private OverlayTexture() {
    }
}
