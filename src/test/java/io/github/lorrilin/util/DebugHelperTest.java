/*
 * Checks that FetzisDisplaysDebugHelper.drawAxisLines draws one coloured line per axis from the
 * pose's current origin and labels each one, while leaving the pose as it found it. The pose is
 * translated to (1, 2, 3) first, so the checks can tell the pose's origin apart from zero. The
 * font's record is cleared first so that only the three labels are counted.
 */
package io.github.lorrilin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.RecordingVertexConsumer.Vertex;
import net.minecraft.client.renderer.RenderType;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class DebugHelperTest {
    @Test
    void drawsThreeColouredAxesWithTheirLabelsFromThePoseOrigin() {
        Font font = Minecraft.m_91087_().f_91062_;
        font.clear();
        PoseStack pose = new PoseStack();
        pose.m_252880_(1, 2, 3);
        // Copied, because m_85850_() answers the live top pose; the comparison after the call then
        // shows the helper leaves the matrix unchanged.
        Matrix4f before = new Matrix4f(pose.m_85850_().m_252922_());
        RecordingBufferSource buffer = new RecordingBufferSource();
        FetzisDisplaysDebugHelper.drawAxisLines(pose, buffer, 0xF000F0);

        assertEquals(before, pose.m_85850_().m_252922_());
        List<Vertex> lines = buffer.buffers().get(RenderType.m_110504_()).vertices();
        // Two vertices per axis, start then end, X first: vertex 2i lies at the origin and vertex
        // 2i + 1 a quarter block along axis i, for X at (1.25, 2, 3).
        assertEquals(6, lines.size());
        List<Font.Drawn> labels = font.drawn();
        assertEquals(3, labels.size());
        Vector3f origin = new Vector3f(1, 2, 3);
        for (int i = 0; i < 3; i++) {
            Vector3f axis = new Vector3f().setComponent(i, 1);
            Vertex start = lines.get(2 * i);
            Vertex end = lines.get(2 * i + 1);
            assertEquals(origin, start.position());
            assertEquals(new Vector3f(axis).mul(0.25f).add(origin), end.position());
            for (Vertex v : List.of(start, end)) {
                // Each line is pure red, green or blue, so Y gives (0, 255, 0, 255); the normal is
                // the axis itself.
                assertEquals(List.of((int) axis.x * 255, (int) axis.y * 255, (int) axis.z * 255, 255), List.of(v.r(), v.g(), v.b(), v.a()));
                assertEquals(axis, v.normal());
            }
            Font.Drawn label = labels.get(i);
            assertEquals(List.of("+X", "+Y", "+Z").get(i), label.text());
            // Label colours shift 0xFF0000 right by 8 bits per axis: 0xFF0000, then 0x00FF00, then
            // 0x0000FF.
            assertEquals(0xFF0000 >> 8 * i, label.color());
            // Labels sit just past the line ends, 0.26 along the axis; the checks allow a
            // tolerance because the matrix is built from floats.
            assertTrue(new Vector3f(axis).mul(0.26f).add(origin).equals(label.matrix().getTranslation(new Vector3f()), 1e-5f));
            assertTrue(new Vector3f(0.01f).equals(label.matrix().getScale(new Vector3f()), 1e-6f));
        }
    }
}
