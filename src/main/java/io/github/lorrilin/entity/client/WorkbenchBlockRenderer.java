/*
 * Draws a workbench on the client: its input and result items above the bench and, on the half
 * whose SECOND property is false, a spinning saw model. When SECOND is true, both item positions
 * shift by one block along the facing's axis, so each half computes spots relative to its own
 * origin. The blade is placed at the block edge for the facing and turned by an angle taken from
 * the system clock rather than from partialTick or game ticks. Each piece is drawn between its own
 * m_85836_ and m_85849_ calls.
 */
package io.github.lorrilin.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.lorrilin.blocks.Workbench;
import io.github.lorrilin.entity.custom.WorkbenchBlockEntity;
import io.github.lorrilin.init.blockInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WorkbenchBlockRenderer implements BlockEntityRenderer<WorkbenchBlockEntity> {

    public WorkbenchBlockRenderer(BlockEntityRendererProvider.Context context){

    }

    @Override
    public void m_6922_(WorkbenchBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.m_58900_();
        Direction facing = state.m_61143_(Workbench.FACING);

        // rotationY is used only by the blade, while xF and zF are reused for the input, the
        // result and the blade in turn.
        float rotationY = 0f;
        float xF = 0f, zF = 0f;

        float offset = 0;

        // For example, a NORTH bench puts the input at x 1.6 and the result at 0.4 on the main
        // half, and at 0.6 and -0.6 when SECOND is true.
        if (state.m_61143_(Workbench.SECOND)) offset = 1f;

        // --- INPUT ITEM ---
        ItemStack inputItems = blockEntity.getInput();
        if(!inputItems.m_41619_()){
            poseStack.m_85836_();
            // A facing outside the four cases keeps the previous xF and zF values, which start at
            // zero.
            switch (facing) {
                case NORTH:
                    xF = 1.6f - offset;
                    zF = 0.5f;
                    break;
                case SOUTH:
                    xF = -0.6f + offset;
                    zF = 0.5f;
                    break;
                case EAST:
                    xF = 0.5f;
                    zF = 1.6f - offset;
                    break;
                case WEST:
                    xF = 0.5f;
                    zF = -0.6f + offset;
                    break;
            }
            poseStack.m_252880_(xF, 1.25f, zF);

            poseStack.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_()));
            // The input gets an extra 90-degree turn on the f_252403_ axis and the result gets
            // none, so the two items lie in different orientations.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90));

            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
            Minecraft.m_91087_().m_91291_().m_269128_(inputItems, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, blockEntity.m_58904_(), 1);
            poseStack.m_85849_();
        }

        // --- RESULT ITEM ---
        ItemStack resultItems = blockEntity.getResult();
        if(!resultItems.m_41619_()){
            poseStack.m_85836_();
            switch (facing) {
                case NORTH:
                    xF = 0.4f - offset;
                    zF = 0.5f;
                    break;
                case SOUTH:
                    xF = 0.6f + offset;
                    zF = 0.5f;
                    break;
                case EAST:
                    xF = 0.5f;
                    zF = 0.4f - offset;
                    break;
                case WEST:
                    xF = 0.5f;
                    zF = 0.6f + offset;
                    break;
            }
            poseStack.m_252880_(xF, 1.25f, zF);

            poseStack.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_()));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(0));

            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
            Minecraft.m_91087_().m_91291_().m_269128_(resultItems, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, blockEntity.m_58904_(), 1);
            poseStack.m_85849_();
        }

        // --- BLADE RENDERING ---
        // The spinning saw is drawn only by the main half of the workbench
        if(blockEntity.m_58900_().m_61143_(Workbench.SECOND)) return;

        poseStack.m_85836_();

        // The blade is anchored on the block edge for the facing and turned by rotationY: NORTH
        // uses z 0 with no turn, SOUTH uses z 1 with 180 degrees.
        switch (facing) {
            case NORTH:
                rotationY = 0f;
                xF = 0.5f;
                zF = 0f;
                break;
            case SOUTH:
                rotationY = 180f;
                xF = 0.5f;
                zF = 1f;
                break;
            case EAST:
                rotationY = 270f;
                xF = 1f;
                zF = 0.5f;
                break;
            case WEST:
                rotationY = 90f;
                xF = 0f;
                zF = 0.5f;
                break;
        }

        // The blade sits at height 1.065, just below the 1.25 used for the items.
        poseStack.m_252880_(xF, 1.065f, zF);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotationY));

        double seconds = System.nanoTime() * 1.0E-9;
        // The blade turns at 400 degrees per second, wrapped to 0-360. For example, 1.5 seconds
        // gives 600 % 360 = 240 degrees.
        float bladeRot = (float) ((seconds * 400.0D) % 360.0D);

        // With bladeAxis set to f_252393_, the first branch below runs, bracketing the turn with
        // offsets along x.
        Axis bladeAxis = Axis.f_252393_;

        if (bladeAxis != null){
            if(bladeAxis == Axis.f_252403_ || bladeAxis == Axis.f_252393_){
                // The +0.5 and -0.5 offsets bracket the rotation, so the blade turns about a point
                // half a block in rather than about the corner.
                poseStack.m_252880_(0.5f, 0, 0);
                poseStack.m_252781_(bladeAxis.m_252977_(bladeRot));
                poseStack.m_252880_(-0.5f, 0, 0);
            } else {
                poseStack.m_252880_(0, 0, 0.5f);
                poseStack.m_252781_(bladeAxis.m_252977_(bladeRot));
                poseStack.m_252880_(0, 0, -0.5f);
            }
        }

        // The model drawn is the m_49966_ state of the WORKBENCH_SAW block, using the transform
        // built above and the caller's light and overlay.
        Minecraft.m_91087_().m_91289_().m_110912_(blockInit.WORKBENCH_SAW.get().m_49966_(), poseStack, buffer, packedLight, packedOverlay);
        poseStack.m_85849_();
    }
}
