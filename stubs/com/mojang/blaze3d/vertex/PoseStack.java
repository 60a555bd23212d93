// Stand-in for the host (Minecraft 1.20.1): a real push/pop stack of pose and normal matrices on JOML.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.addLast(new Pose(new Matrix4f(), new Matrix3f()));
    }

    /** pushPose: a new top that starts as a copy of the current one. */
    public void m_85836_() {
        Pose top = stack.getLast();
        stack.addLast(new Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
    }

    /** popPose. */
    public void m_85849_() {
        // Throws here when only the base pose remains; the real popPose removes it without a
        // check.
        if (stack.size() <= 1) {
            throw new IllegalStateException("PoseStack popped more often than pushed");
        }
        stack.removeLast();
    }

    /** translate. */
    public void m_252880_(float x, float y, float z) {
        stack.getLast().pose.translate(x, y, z);
    }

    /** scale; the normal matrix gets the inverse scale (only the sign for a uniform one). */
    public void m_85841_(float x, float y, float z) {
        Pose top = stack.getLast();
        top.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0) {
                top.normal.scale(-1f);
            }
        } else if (x != 0 && y != 0 && z != 0) {
            // Plain inverse scale here; the real method also applies a cube-root factor that keeps
            // the normal matrix normalised.
            top.normal.scale(1f / x, 1f / y, 1f / z);
        }
    }

    /** mulPose: rotates pose and normal. */
    public void m_252781_(Quaternionf rotation) {
        Pose top = stack.getLast();
        top.pose.rotate(rotation);
        top.normal.rotate(rotation);
    }

    /** last: the current top (live, not a copy). */
    public Pose m_85850_() {
        return stack.getLast();
    }

    public static final class Pose {
        private final Matrix4f pose;
        private final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        /** pose matrix. */
        public Matrix4f m_252922_() {
            return pose;
        }

        /** normal matrix. */
        public Matrix3f m_252943_() {
            return normal;
        }
    }
}
