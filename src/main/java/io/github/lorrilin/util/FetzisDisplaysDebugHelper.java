/*
 * Draws a small coloured axis gizmo at the origin of the current pose: three segments of length
 * 0.25 along +X, +Y and +Z in red, green and blue, each labelled with scaled text just past its
 * tip. The lines go through one vertex consumer taken from the buffer, with two vertices per
 * segment. The labels use the client font with the given packed light. Each label pushes and pops
 * the pose stack, so the caller's transform is unchanged on return.
 */
package io.github.lorrilin.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class FetzisDisplaysDebugHelper {

    public static void drawAxisLines(PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        VertexConsumer vertex = buffer.m_6299_(RenderType.m_110504_());

        float len = 0.25f; // Maximum line length (cube is 0 to 1)
        float labelOffset = 0.01f;
        float scale = 0.01f;  // Reduce text size


        // Draw +X axis (red)
        vertex.m_252986_(matrix, 0, 0, 0).m_6122_(255, 0, 0, 255).m_252939_(normal, 1, 0, 0).m_5752_();
        // Each segment is a start and an end vertex that share one colour and a normal pointing
        // along that segment's own axis.
        vertex.m_252986_(matrix, len, 0, 0).m_6122_(255, 0, 0, 255).m_252939_(normal, 1, 0, 0).m_5752_();

        // Draw +Y axis (green)
        vertex.m_252986_(matrix, 0, 0, 0).m_6122_(0, 255, 0, 255).m_252939_(normal, 0, 1, 0).m_5752_();
        vertex.m_252986_(matrix, 0, len, 0).m_6122_(0, 255, 0, 255).m_252939_(normal, 0, 1, 0).m_5752_();

        // Draw +Z axis (blue)
        vertex.m_252986_(matrix, 0, 0, 0).m_6122_(0, 0, 255, 255).m_252939_(normal, 0, 0, 1).m_5752_();
        vertex.m_252986_(matrix, 0, 0, len).m_6122_(0, 0, 255, 255).m_252939_(normal, 0, 0, 1).m_5752_();

        Font font = Minecraft.m_91087_().f_91062_;
        // Draw labels with scale applied:

        // Draw +X label (red)
        poseStack.m_85836_();
        // The label origin sits at 0.26, which is 0.01 beyond the line tip. The scale is applied
        // after the translation, so only the text shrinks and the offset does not.
        poseStack.m_252880_(len + labelOffset, 0.0F, 0.0F);
        poseStack.m_85841_(scale, scale, scale);
        // The matrix is read again here because the one captured at the top lacks the push,
        // translate and scale just applied.
        font.m_271703_("+X", 0, 0, 0xFF0000, false, poseStack.m_85850_().m_252922_(), buffer, Font.DisplayMode.NORMAL, 0, packedLight);
        poseStack.m_85849_();

        // Draw +Y label (green)
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, len + labelOffset, 0.0F);
        poseStack.m_85841_(scale, scale, scale);
        font.m_271703_("+Y", 0, 0, 0x00FF00, false, poseStack.m_85850_().m_252922_(), buffer, Font.DisplayMode.NORMAL, 0, packedLight);
        poseStack.m_85849_();

        // Draw +Z label (blue)
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 0.0F, len + labelOffset);
        poseStack.m_85841_(scale, scale, scale);
        font.m_271703_("+Z", 0, 0, 0x0000FF, false, poseStack.m_85850_().m_252922_(), buffer, Font.DisplayMode.NORMAL, 0, packedLight);
        poseStack.m_85849_();
    }
}
