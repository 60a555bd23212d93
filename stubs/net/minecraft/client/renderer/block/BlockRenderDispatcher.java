// Stand-in for the host (Minecraft 1.20.1): records block draw calls, draws nothing.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix4f;

public class BlockRenderDispatcher {
    /** Host-only: one renderSingleBlock call (pose copied at the call). */
    public record Rendered(BlockState state, Matrix4f pose) {
    }

    private final List<Rendered> rendered = new ArrayList<>();

    public BlockRenderDispatcher() {
    }

    /** renderSingleBlock. */
    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        // The buffer, light and overlay are ignored, and only the state and a copy of the current
        // pose are kept.
        rendered.add(new Rendered(state, new Matrix4f(poseStack.m_85850_().m_252922_())));
    }

    /** Host-only: the recorded calls in order. */
    public List<Rendered> rendered() {
        return List.copyOf(rendered);
    }

    /** Host-only: forget the recorded calls. */
    public void clear() {
        rendered.clear();
    }
}
