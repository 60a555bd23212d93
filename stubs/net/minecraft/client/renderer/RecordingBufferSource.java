// Stand-in for the host (Minecraft 1.20.1), host-only: a buffer source that records, draws nothing.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public class RecordingBufferSource implements MultiBufferSource {
    private final Map<RenderType, RecordingVertexConsumer> buffers = new LinkedHashMap<>();

    @Override
    public VertexConsumer m_6299_(RenderType renderType) {
        return buffers.computeIfAbsent(renderType, type -> new RecordingVertexConsumer());
    }

    /** One consumer per render type, in the order the types were first asked for (read-only view). */
    public Map<RenderType, RecordingVertexConsumer> buffers() {
        return Collections.unmodifiableMap(buffers);
    }
}
