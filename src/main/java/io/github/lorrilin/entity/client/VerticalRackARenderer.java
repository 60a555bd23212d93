/*
 * Draws each stack of a VerticalRackABlockEntity that m_41619_ does not flag, at a position inside
 * the block. Each slot index gets one of two transforms. If that slot is marked customized, stored
 * offsets, angles and scale come from the block entity. Otherwise fixed offsets are picked from
 * the FACING and CENTERED properties read through m_58900_(), and from whether m_41720_() is a
 * BlockItem. The chosen values go to poseStack between one m_85836_ and one m_85849_ call, and the
 * stack is then passed to m_269128_ with ItemDisplayContext.FIXED.
 */
package io.github.lorrilin.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.lorrilin.blocks.VerticalRackA;
import io.github.lorrilin.entity.custom.VerticalRackABlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class VerticalRackARenderer implements BlockEntityRenderer<VerticalRackABlockEntity> {

    public VerticalRackARenderer(BlockEntityRendererProvider.Context ctx) {}

    @Override
    public void m_6922_(VerticalRackABlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Direction dir = blockEntity.m_58900_().m_61143_(VerticalRackA.FACING);
        Boolean centered = blockEntity.m_58900_().m_61143_(VerticalRackA.CENTERED);

        // size is read once and also feeds the mirrored index size - i - 1 that lays out the
        // second row below.
        int size = blockEntity.getItemsForRender().size();

        for (int i = 0; i < size; i++) {
            ItemStack items = blockEntity.getItemsForRender().get(i);

            // Stacks for which m_41619_ returns true are skipped, so their slot keeps its place in
            // the layout but draws nothing.
            if (!items.m_41619_()) {
                poseStack.m_85836_();

                // Check if slot has been customized
                if (blockEntity.isSlotCustomized(i)) {
                    // Apply custom transformations
                    boolean xzSplitMode = blockEntity.isSlotXZSplitMode(i);

                    // Stored values are hundredths, so a Y of 50 becomes 0.5.
                    float customY = blockEntity.getSlotY(i) / 100.0f;
                    // Outside split mode one XZ value sets both axes, so XZ 30 gives x = z = 0.3.
                    // In split mode XZ is ignored and X and Z are read separately.
                    float customXZ = xzSplitMode ? 0f : blockEntity.getSlotXZ(i) / 100.0f;
                    float customX = xzSplitMode ? blockEntity.getSlotX(i) / 100.0f : customXZ;
                    float customZ = xzSplitMode ? blockEntity.getSlotZ(i) / 100.0f : customXZ;
                    // A stored scale of 100 keeps full size, 50 halves it and 0 yields 0.
                    float customScale = blockEntity.getSlotScale(i) / 100.0f;

                    poseStack.m_252880_(customX, customY, customZ);

                    // Apply rotations
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(blockEntity.getSlotZDegree(i)));
                    // Angles go in Z, X, Y order, and reordering them changes the final
                    // orientation.
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(blockEntity.getSlotXDegree(i)));
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(blockEntity.getSlotYDegree(i)));

                    poseStack.m_85841_(customScale, customScale, customScale);
                } else {
                    // Use default transformations
                    float xOffsetBlock = 0.0f;
                    float xOffsetItem = 0.0f;
                    float yOffset = 0.0f;
                    float zOffset = 0.0f;

                    if (items.m_41720_() instanceof BlockItem) {
                        // A non-centered state moves every default position 0.25 further along the
                        // facing axis, and the sign of that shift differs per facing.
                        if (!centered) xOffsetBlock = 0.25f;

                        switch (dir) {
                            // Slots 0 to 3 form a front row stepping 0.15 from 0.275 to 0.725.
                            // Later slots count back with size - i - 1 into a row 0.175 deeper.
                            // With 8 slots, slot 4 gets 0.275 + 0.15 * 3 = 0.725, right behind
                            // slot 3.
                            case NORTH:  xOffsetItem = (i <= 3) ? 0.275f + 0.15f * (i) : 0.275f + 0.15f * (size - i - 1); yOffset = 0.72f; zOffset = (i <= 3) ? 0.525f + xOffsetBlock : 0.7f + xOffsetBlock; break;
                            case EAST:   xOffsetItem = (i <= 3) ? 0.3f - xOffsetBlock : 0.475f - xOffsetBlock; yOffset = 0.72f; zOffset = (i <= 3) ? 0.725f - (i) * 0.15f : 0.725f - (size - i - 1) * 0.15f; break;
                            case SOUTH:  xOffsetItem = (i <= 3) ? 0.725f - 0.15f * (i) : 0.725f - 0.15f * (size - i - 1); yOffset = 0.72f; zOffset = (i <= 3) ? 0.3f - xOffsetBlock : 0.475f - xOffsetBlock; break;
                            case WEST:   xOffsetItem = (i <= 3) ? 0.525f + xOffsetBlock : 0.7f + xOffsetBlock; yOffset = 0.72f; zOffset = (i <= 3) ? 0.275f + (i) * 0.15f : 0.275f + (size - i - 1) * 0.15f; break;
                        }
                    } else {
                        if (!centered) xOffsetBlock = 0.25f;

                        switch (dir) {
                            // Other items form two columns, slots 0 to 3 at x 0.66 and the rest at
                            // 0.34, each 0.04 deeper than the one before. Slot 2 sits at z 0.55 +
                            // 0.08 = 0.63 when centered.
                            case NORTH:  xOffsetItem = (i <= 3) ? 0.66f : 0.34f; yOffset = 0.625f; zOffset = (i <= 3) ? (0.55f + xOffsetBlock) + 0.04f * i : (0.55f + xOffsetBlock) + 0.04f * (size - i - 1); break;
                            case EAST:   xOffsetItem = (i <= 3) ? (0.45f - xOffsetBlock) - 0.04f * i : (0.45f - xOffsetBlock) - 0.04f * (size - i - 1); yOffset = 0.625f; zOffset = (i <= 3) ? 0.34f : 0.66f; break;
                            case SOUTH:  xOffsetItem = (i <= 3) ? 0.34f : 0.66f; yOffset = 0.625f; zOffset = (i <= 3) ? (0.45f - xOffsetBlock) - 0.04f * i : (0.45f - xOffsetBlock) - 0.04f * (size - i - 1); break;
                            case WEST:   xOffsetItem = (i <= 3) ? (0.55f + xOffsetBlock) + 0.04f * i : (0.55f + xOffsetBlock) + 0.04f * (size - i - 1); yOffset = 0.625f; zOffset = (i <= 3) ? 0.66f : 0.34f; break;
                        }
                    }

                    poseStack.m_252880_(xOffsetItem, yOffset, zOffset);

                    if (items.m_41720_() instanceof BlockItem) {
                        // Block items take the negated dir.m_122435_() value with no tilt. Other
                        // items add 180 to it and get a fixed 135 on a second axis.
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122435_()));
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(0));
                    } else {
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122435_() + 180f));
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(135));
                    }

                    if (items.m_41720_() instanceof BlockItem) {
                        // Block items are drawn at half the scale of other items, 0.25 against
                        // 0.5.
                        poseStack.m_85841_(0.25f, 0.25f, 0.25f);
                    } else {
                        poseStack.m_85841_(0.5f, 0.5f, 0.5f);
                    }
                }

                // Each item uses the light and overlay passed in for the rack, not values taken at
                // the item's own position.
                Minecraft.m_91087_().m_91291_().m_269128_(items, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, blockEntity.m_58904_(), 1);
                poseStack.m_85849_();
            }
        }
    }
}
