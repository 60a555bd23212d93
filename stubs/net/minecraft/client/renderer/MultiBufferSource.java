// Stand-in for the host (Minecraft 1.20.1): hands out a vertex sink per render type; see RecordingBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer. */
    VertexConsumer m_6299_(RenderType renderType);
}
