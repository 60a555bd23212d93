// Stand-in for the host (Minecraft 1.20.1): records item draw calls, draws nothing.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class ItemRenderer {
    /** Host-only: one renderStatic call (stack and pose are copies taken at the call). */
    public record Rendered(ItemStack stack, ItemDisplayContext context, Matrix4f pose, int light, int overlay) {
    }

    private final List<Rendered> rendered = new ArrayList<>();

    public ItemRenderer() {
    }

    /** renderStatic. */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffer, @Nullable Level level, int seed) {
        // The buffer, level and seed are ignored, and only copies of the stack and the current
        // pose are kept, along with light and overlay.
        rendered.add(new Rendered(stack.m_41777_(), context, new Matrix4f(poseStack.m_85850_().m_252922_()), light, overlay));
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
