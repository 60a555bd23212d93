// Stand-in for the host (Minecraft 1.20.1): emits one vertex per drawn model part, draws nothing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class HorseModel<T> {
    private final ModelPart root;

    public HorseModel(ModelPart root) {
        this.root = root;
    }

    /**
     * renderToBuffer: walks the tree from the root (the root included, children in order, a part's
     * children even when the part itself skips drawing) and emits for every part whose skipDraw is
     * false one vertex at (0, y, z) with the colour as 0..255 ints and normal (0, 1, 0).
     */
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                        float r, float g, float b, float a) {
        PoseStack.Pose last = poseStack.m_85850_();
        emit(root, last.m_252922_(), last.m_252943_(), consumer, toByte(r), toByte(g), toByte(b), toByte(a));
    }

    private static void emit(ModelPart part, Matrix4f pose, Matrix3f normal, VertexConsumer consumer,
                             int r, int g, int b, int a) {
        if (!part.f_233556_) {
            // Light and overlay are ignored, and part offsets and rotations never change the pose,
            // whereas Minecraft applies each part's transform before drawing its cubes.
            consumer.m_252986_(pose, 0f, part.f_104201_, part.f_104202_)
                    .m_6122_(r, g, b, a)
                    .m_252939_(normal, 0f, 1f, 0f)
                    .m_5752_();
        }
        for (ModelPart child : part.children().values()) {
            emit(child, pose, normal, consumer, r, g, b, a);
        }
    }

    private static int toByte(float channel) {
        return Math.max(0, Math.min(255, Math.round(channel * 255f)));
    }
}
