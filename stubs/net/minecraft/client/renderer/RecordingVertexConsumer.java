// Stand-in for the host (Minecraft 1.20.1), host-only: records finished vertices, draws nothing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class RecordingVertexConsumer implements VertexConsumer {
    /** A finished vertex: position and normal already transformed (normal normalized unless zero). */
    public record Vertex(Vector3f position, int r, int g, int b, int a, Vector3f normal) {
    }

    private final List<Vertex> vertices = new ArrayList<>();
    private Vector3f position;
    private int[] color;
    private Vector3f normal;

    @Override
    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        color = new int[] {r, g, b, a};
        return this;
    }

    @Override
    public VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
        Vector3f n = matrix.transform(new Vector3f(x, y, z));
        if (n.lengthSquared() > 0f) {
            n.normalize();
        }
        normal = n;
        return this;
    }

    /** endVertex: every vertex here needs a position, a colour and a normal. */
    @Override
    public void m_5752_() {
        if (position == null || color == null || normal == null) {
            throw new IllegalStateException("Vertex ended without "
                    + (position == null ? "position" : color == null ? "color" : "normal"));
        }
        vertices.add(new Vertex(position, color[0], color[1], color[2], color[3], normal));
        position = null;
        color = null;
        normal = null;
    }

    /** Host-only: the finished vertices in order (read-only view). */
    public List<Vertex> vertices() {
        return Collections.unmodifiableList(vertices);
    }
}
