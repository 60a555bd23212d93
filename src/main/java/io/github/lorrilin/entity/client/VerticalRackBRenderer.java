/*
 * Draws each stack of a VerticalRackBBlockEntity that m_41619_ does not flag, with the same scheme
 * as the rack A renderer. Customized slots use stored per-slot values. Other slots get fixed
 * offsets chosen from FACING, CENTERED and whether m_41720_() is a BlockItem. Block items use the
 * same two mirrored rows as rack A, set higher and with a larger non-centered shift, while other
 * items are laid out in a three by three grid. Every drawn item sits between one m_85836_ and one
 * m_85849_ call.
 */
package io.github.lorrilin.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.lorrilin.blocks.VerticalRackB;
import io.github.lorrilin.entity.custom.VerticalRackBBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class VerticalRackBRenderer implements BlockEntityRenderer<VerticalRackBBlockEntity> {

    public VerticalRackBRenderer(BlockEntityRendererProvider.Context ctx) {}

    @Override
    public void m_6922_(VerticalRackBBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Direction dir = blockEntity.m_58900_().m_61143_(VerticalRackB.FACING);
        Boolean centered = blockEntity.m_58900_().m_61143_(VerticalRackB.CENTERED);

        int size = blockEntity.getItemsForRender().size();

        for (int i = 0; i < size; i++) {
            ItemStack items = blockEntity.getItemsForRender().get(i);

            // Flagged stacks draw nothing but still hold their index, so later slots keep their
            // grid positions.
            if (!items.m_41619_()) {
                poseStack.m_85836_();

                // Check if slot has been customized
                if (blockEntity.isSlotCustomized(i)) {
                    // Apply custom transformations
                    boolean xzSplitMode = blockEntity.isSlotXZSplitMode(i);

                    float customY = blockEntity.getSlotY(i) / 100.0f;
                    // Values are hundredths. Outside split mode one XZ value drives both axes and
                    // X and Z are ignored, e.g. XZ 25 gives x = z = 0.25.
                    float customXZ = xzSplitMode ? 0f : blockEntity.getSlotXZ(i) / 100.0f;
                    float customX = xzSplitMode ? blockEntity.getSlotX(i) / 100.0f : customXZ;
                    float customZ = xzSplitMode ? blockEntity.getSlotZ(i) / 100.0f : customXZ;
                    // A scale of 100 keeps full size, and 0 yields 0.
                    float customScale = blockEntity.getSlotScale(i) / 100.0f;

                    poseStack.m_252880_(customX, customY, customZ);

                    // Apply rotations
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(blockEntity.getSlotZDegree(i)));
                    // Angles are applied in Z, X, Y order, and that order changes the final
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
                        // The non-centered shift here is 0.31, larger than the 0.25 in the rack A
                        // renderer.
                        if (!centered) xOffsetBlock = 0.31f;

                        switch (dir) {
                            // Block items use the rack A row layout: two rows with 0.15 spacing,
                            // the second counted back by size - i - 1. Here they are raised to y
                            // 0.87.
                            case NORTH:  xOffsetItem = (i <= 3) ? 0.275f + 0.15f * (i) : 0.275f + 0.15f * (size - i - 1); yOffset = 0.87f; zOffset = (i <= 3) ? 0.525f + xOffsetBlock : 0.7f + xOffsetBlock; break;
                            case EAST:   xOffsetItem = (i <= 3) ? 0.3f - xOffsetBlock : 0.475f - xOffsetBlock; yOffset = 0.87f; zOffset = (i <= 3) ? (0.725f - (i) * 0.15f) : 0.725f - (size - i - 1) * 0.15f; break;
                            case SOUTH:  xOffsetItem = (i <= 3) ? 0.725f - 0.15f * (i) : 0.725f - 0.15f * (size - i - 1); yOffset = 0.87f; zOffset = (i <= 3) ? 0.3f - xOffsetBlock : 0.475f - xOffsetBlock; break;
                            case WEST:   xOffsetItem = (i <= 3) ? 0.525f + xOffsetBlock : 0.7f + xOffsetBlock; yOffset = 0.87f; zOffset = (i <= 3) ? 0.275f + (i) * 0.15f : 0.275f + (size - i - 1) * 0.15f; break;
                        }
                    } else {
                        if (!centered) xOffsetBlock = 0.31f;

                        switch (dir) {
                            // Other items fill a three by three grid. Slots 0 to 2, 3 to 5 and 6
                            // up take x 0.72, 0.5 and 0.28. Within each row the depth is 0.5, 0.54
                            // or 0.58 by position, so slot 4 (i + 1 = 5) gets x 0.5 and z 0.54
                            // when centered. Any index above 8 lands in the last row at the 0.58
                            // depth, since only the listed values match.
                            case NORTH:  xOffsetItem = (i <= 2) ? 0.72f : ((i <= 5) ? 0.5f : 0.28f); yOffset = 0.77f; zOffset = (i + 1 == 3 || i + 1 == 6 || i + 1 == 9) ? 0.5f + xOffsetBlock : ((i + 1 == 2 || i + 1 == 5 || i + 1 == 8) ? 0.54f + xOffsetBlock : 0.58f + xOffsetBlock); break;
                            // 0.45999998f and 0.42000002f lie 0.04 and 0.08 below 0.5, mirroring
                            // the 0.54 and 0.58 depths used for NORTH and WEST.
                            case EAST:   xOffsetItem = (i + 1 == 3 || i + 1 == 6 || i + 1 == 9) ? 0.5f - xOffsetBlock : ((i + 1 == 2 || i + 1 == 5 || i + 1 == 8) ? 0.45999998f - xOffsetBlock : 0.42000002f - xOffsetBlock); yOffset = 0.77f; zOffset = (i <= 2) ? 0.27999997f : ((i <= 5) ? 0.5f : 0.72f); break;
                            case SOUTH:  xOffsetItem = (i <= 2) ? 0.27999997f : ((i <= 5) ? 0.5f : 0.72f); yOffset = 0.77f; zOffset = (i + 1 == 3 || i + 1 == 6 || i + 1 == 9) ? 0.5f - xOffsetBlock : ((i + 1 == 2 || i + 1 == 5 || i + 1 == 8) ? 0.45999998f - xOffsetBlock : 0.42000002f - xOffsetBlock); break;
                            case WEST:   xOffsetItem = (i + 1 == 3 || i + 1 == 6 || i + 1 == 9) ? 0.5f + xOffsetBlock : ((i + 1 == 2 || i + 1 == 5 || i + 1 == 8) ? 0.54f + xOffsetBlock : 0.58f + xOffsetBlock); yOffset = 0.77f; zOffset = (i <= 2) ? 0.72f : ((i <= 5) ? 0.5f : 0.28f); break;
                        }
                    }

                    poseStack.m_252880_(xOffsetItem, yOffset, zOffset);

                    // Rotation and scale match rack A. Blocks get the negated dir.m_122435_()
                    // value and scale 0.25. Other items add 180, a 135 tilt and scale 0.5.
                    if (items.m_41720_() instanceof BlockItem) {
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122435_()));
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(0));
                    } else {
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122435_() + 180f));
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(135));
                    }

                    if (items.m_41720_() instanceof BlockItem) {
                        poseStack.m_85841_(0.25f, 0.25f, 0.25f);
                    } else {
                        poseStack.m_85841_(0.5f, 0.5f, 0.5f);
                    }
                }

                // Light and overlay come from the rack's own arguments for every item.
                Minecraft.m_91087_().m_91291_().m_269128_(items, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, blockEntity.m_58904_(), 1);
                poseStack.m_85849_();
            }
        }
    }
}
