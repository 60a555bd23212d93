/*
 * Draws the items stored in a vertical rack block entity on the client, one for each non-empty
 * stack that getItemsForRender returns. A slot with isSlotCustomized set takes its position,
 * rotation and scale from per-slot values kept on the block entity. Any other slot uses a fixed
 * layout chosen by the block's FACING and CENTERED properties and by whether the item is a
 * BlockItem. Each slot's transform is built between an m_85836_ and an m_85849_ call, so one
 * slot's offsets do not carry into the next. The item is then drawn in the FIXED display context.
 */
package io.github.lorrilin.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.lorrilin.blocks.VerticalRackD;
import io.github.lorrilin.entity.custom.VerticalRackDBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class VerticalRackDRenderer implements BlockEntityRenderer<VerticalRackDBlockEntity> {


    /**
     * The context is ignored and the renderer holds no fields, so every value it uses is read from
     * the block entity on each call.
     */
    public VerticalRackDRenderer(BlockEntityRendererProvider.Context ctx) {

    }

    @Override
    public void m_6922_(VerticalRackDBlockEntity blockEntity, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer,
                        int packedLight, int packedOverlay) {
        Direction dir = blockEntity.m_58900_().m_61143_(VerticalRackD.FACING);
        // CENTERED is read as a boxed Boolean and is unboxed later by the !centered tests.
        Boolean centered = blockEntity.m_58900_().m_61143_(VerticalRackD.CENTERED);
        // size serves as the loop bound and also mirrors the index order of the second row or
        // stack.
        int size = blockEntity.getItemsForRender().size();

        for (int i = 0; i < size; i++) {
            ItemStack items = blockEntity.getItemsForRender().get(i);
            if (!items.m_41619_()) {
                poseStack.m_85836_();

                // The customized branch never reads dir or centered, so stored coordinates are
                // block-local whichever way the rack faces.
                if (blockEntity.isSlotCustomized(i)) {
                    // Per-slot user-defined position, rotation and scale
                    boolean xzSplit = blockEntity.isSlotXZSplitMode(i);
                    // Stored values are hundredths of a block or of full scale. For example, a
                    // slot Y of 84 becomes 0.84 and a scale of 25 becomes 0.25.
                    float cY = blockEntity.getSlotY(i) / 100.0f;
                    float cScale = blockEntity.getSlotScale(i) / 100.0f;
                    // When split mode is off, the single XZ value feeds both X and Z, so the item
                    // can only move along the block's diagonal.
                    float cX = xzSplit ? blockEntity.getSlotX(i) / 100.0f : blockEntity.getSlotXZ(i) / 100.0f;
                    float cZ = xzSplit ? blockEntity.getSlotZ(i) / 100.0f : blockEntity.getSlotXZ(i) / 100.0f;

                    poseStack.m_252880_(cX, cY, cZ);
                    // Rotations go in a fixed order: the Z-degree value first, then X, then Y.
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(blockEntity.getSlotZDegree(i)));
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(blockEntity.getSlotXDegree(i)));
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(blockEntity.getSlotYDegree(i)));
                    poseStack.m_85841_(cScale, cScale, cScale);

                } else {
                    // All offsets start at zero, so a facing that matches none of the four cases
                    // below leaves the item at the block origin.
                    float yF = 0;
                    float xF = 0;
                    float zF = 0;
                    float offset = 0;

                    if (items.m_41720_() instanceof BlockItem) {
                        // Block items: two rows, shifted back when not centered
                        if (!centered) {
                            // When CENTERED is false, both rows move a quarter block along the
                            // facing's axis. Each case sets the sign: added for NORTH and WEST,
                            // subtracted for EAST and SOUTH.
                            offset = 0.25f;
                        }

                        switch (dir) {
                            case NORTH:
                                // Indices up to 3 step forward by 0.15 and later indices step back
                                // through size - i - 1. With size 8: i=0 gives 0.275 and i=3 gives
                                // 0.725, then i=4 gives 0.725 again and i=7 gives 0.275, so the
                                // second row mirrors the first.
                                xF = i <= 3 ? 0.275f + i * 0.15f : 0.275f + (size - i - 1) * 0.15f;
                                yF = 0.84f;
                                // The first four items sit at depth 0.525 and the rest at 0.7,
                                // which puts the two rows 0.175 apart.
                                zF = i <= 3 ? 0.525f + offset : 0.7f + offset;
                                break;
                            case EAST:
                                xF = i <= 3 ? 0.3f - offset : 0.475f - offset;
                                yF = 0.84f;
                                zF = i <= 3 ? 0.725f - i * 0.15f : 0.725f - (size - i - 1) * 0.15f;
                                break;
                            case SOUTH:
                                xF = i <= 3 ? 0.725f - i * 0.15f : 0.725f - (size - i - 1) * 0.15f;
                                yF = 0.84f;
                                zF = i <= 3 ? 0.3f - offset : 0.475f - offset;
                                break;
                            case WEST:
                                xF = i <= 3 ? 0.525f + offset : 0.7f + offset;
                                yF = 0.84f;
                                zF = i <= 3 ? 0.275f + i * 0.15f : 0.275f + (size - i - 1) * 0.15f;
                                break;
                        }
                    } else {
                        // Other items: two tilted stacks, shifted back when not centered
                        if (!centered) {
                            offset = 0.25f;
                        }
                        switch (dir) {
                            case NORTH:
                                // Non-block items form two stacks, at 0.68 for indices up to 3 and
                                // at 0.32 for the rest, and each step in the stack moves 0.04
                                // deeper. For example, NORTH, centered, i=2 gives z = 0.5 + 0.08 =
                                // 0.58.
                                xF = i <= 3 ? 0.68f : 0.32f;
                                yF = 0.725f;
                                zF = i <= 3 ? 0.5f + offset + i * 0.04f : 0.5f + offset + (size - i - 1) * 0.04f;
                                break;
                            case EAST:
                                xF = i <= 3 ? 0.5f - offset - i * 0.04f : 0.5f - offset - (size - i - 1) * 0.04f;
                                yF = 0.725f;
                                zF = i <= 3 ? 0.32f : 0.68f;
                                break;
                            case SOUTH:
                                xF = i <= 3 ? 0.32f : 0.68f;
                                yF = 0.725f;
                                zF = i <= 3 ? 0.5f - offset - i * 0.04f : 0.5f - offset - (size - i - 1) * 0.04f;
                                break;
                            case WEST:
                                xF = i <= 3 ? 0.5f + offset + i * 0.04f : 0.5f + offset + (size - i - 1) * 0.04f;
                                yF = 0.725f;
                                zF = i <= 3 ? 0.68f : 0.32f;
                                break;
                        }
                    }

                    poseStack.m_252880_(xF, yF, zF);

                    if (items.m_41720_() instanceof BlockItem) {
                        // Block items are turned only by the negated m_122435_ value of the
                        // facing. Other items get that value plus 180 degrees and a 135-degree
                        // tilt on the f_252403_ axis.
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122435_()));
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(0f));
                    } else {
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122435_() + 180f));
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(135f));
                    }

                    if (items.m_41720_() instanceof BlockItem) {
                        // Block items are drawn at 0.25 scale and other items at 0.45.
                        poseStack.m_85841_(0.25f, 0.25f, 0.25f);
                    } else {
                        poseStack.m_85841_(0.45f, 0.45f, 0.45f);
                    }
                }

                Minecraft.m_91087_().m_91291_().m_269128_(items,
                        ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack,
                        buffer, blockEntity.m_58904_(), 1);

                poseStack.m_85849_();
            }
        }
    }
}
