// Stand-in for the host (Minecraft 1.20.1): fixed-width font (6 per character); records draw calls, draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;

public class Font {
    /** Width of every character. */
    private static final int CHAR_WIDTH = 6;

    /** Host-only: one drawInBatch call (matrix copied at the call). */
    public record Drawn(String text, float x, float y, int color, Matrix4f matrix) {
    }

    public enum DisplayMode {
        NORMAL
    }

    private final List<Drawn> drawn = new ArrayList<>();

    public Font() {
    }

    /** width. */
    public int m_92895_(String text) {
        // Every character counts as 6 wide in this stub, while Minecraft's Font adds up each
        // glyph's own width, so text widths differ from the real game.
        return CHAR_WIDTH * text.length();
    }

    /** drawInBatch: records the call and returns the x after the text. */
    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                         MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int light) {
        drawn.add(new Drawn(text, x, y, color, new Matrix4f(matrix)));
        return (int) (x + m_92895_(text));
    }

    /** Host-only: the recorded calls in order. */
    public List<Drawn> drawn() {
        return List.copyOf(drawn);
    }

    /** Host-only: forget the recorded calls. */
    public void clear() {
        drawn.clear();
    }
}
