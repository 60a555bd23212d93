// Stand-in for the host (Minecraft 1.20.1): the fluent vertex sink; see RecordingVertexConsumer.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Only four methods here; the real interface also has texture, overlay and light setters.
 */
public interface VertexConsumer {
    /** vertex: position transformed by the matrix. */
    VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z);

    /** color. */
    VertexConsumer m_6122_(int r, int g, int b, int a);

    /** normal transformed by the matrix. */
    VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z);

    /** endVertex. */
    void m_5752_();
}
