/*
 * Draws each stack of a VerticalRackCBlockEntity that m_41619_ does not flag. Customized slots use
 * stored offsets, angles and scale from the block entity, as the other rack renderers do.
 * Otherwise block items sit in one row along the rack, stepping 0.12 per slot at scale 0.2. Other
 * items are stacked on five fixed height levels, each with its own per-facing offset and angle,
 * and turned by a fixed 90 on one axis before that angle. Non-block slots past index 4 fall
 * through to zero offsets.
 */
package io.github.lorrilin.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.lorrilin.blocks.VerticalRackC;
import io.github.lorrilin.entity.custom.VerticalRackCBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class VerticalRackCRenderer implements BlockEntityRenderer<VerticalRackCBlockEntity> {

    /**
     * The context is ignored, and the renderer keeps no fields, so every frame recomputes all
     * transforms from the block entity and its state.
     */
    public VerticalRackCRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(VerticalRackCBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Direction dir = blockEntity.m_58900_().m_61143_(VerticalRackC.FACING);
        Boolean centered = blockEntity.m_58900_().m_61143_(VerticalRackC.CENTERED);

        int size = blockEntity.getItemsForRender().size();

        for (int i = 0; i < size; i++) {
            ItemStack items = blockEntity.getItemsForRender().get(i);

            // Flagged stacks leave their index unused, so other slots keep their fixed positions.
            if (!items.m_41619_()) {
                poseStack.m_85836_();

                // Check if slot has been customized
                if (blockEntity.isSlotCustomized(i)) {
                    // Apply custom transformations
                    boolean xzSplitMode = blockEntity.isSlotXZSplitMode(i);

                    float customY = blockEntity.getSlotY(i) / 100.0f;
                    // Stored values are hundredths. Outside split mode one XZ value sets both x
                    // and z, e.g. XZ 40 gives 0.4 on each, while split mode reads X and Z
                    // separately.
                    float customXZ = xzSplitMode ? 0f : blockEntity.getSlotXZ(i) / 100.0f;
                    float customX = xzSplitMode ? blockEntity.getSlotX(i) / 100.0f : customXZ;
                    float customZ = xzSplitMode ? blockEntity.getSlotZ(i) / 100.0f : customXZ;
                    float customScale = blockEntity.getSlotScale(i) / 100.0f;

                    poseStack.m_252880_(customX, customY, customZ);

                    // Apply rotations
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(blockEntity.getSlotZDegree(i)));
                    // Z, X, Y is the order the stored angles are applied in, and changing it
                    // changes the result.
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(blockEntity.getSlotXDegree(i)));
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(blockEntity.getSlotYDegree(i)));

                    poseStack.m_85841_(customScale, customScale, customScale);
                } else {
                    // Use default transformations
                    float xOffsetBlock = 0.0f;
                    // These three have no initial value, so every switch arm, including each
                    // default, must assign all of them or the later use would not compile.
                    float xOffsetItem;
                    float yOffset;
                    float zOffset;
                    // y starts at 0, so any arm that never sets it leaves that rotation at 0
                    // degrees.
                    float y = 0;

                    if (items.m_41720_() instanceof BlockItem) {
                        // Non-centered states shift positions 0.25 along the facing axis, toward
                        // the side picked by each case's plus or minus sign.
                        if (!centered) xOffsetBlock = 0.25f;

                        switch (dir) {
                            case NORTH:
                                // No mirroring here: slot i steps 0.12 along the row from 0.26, so
                                // slot 4 lands at 0.26 + 0.48 = 0.74. SOUTH and WEST run the row
                                // from 0.74 back down.
                                xOffsetItem = 0.26f + 0.12f * i;
                                yOffset = 0.67f;
                                zOffset = 0.645f + xOffsetBlock;
                                break;
                            case EAST:
                                xOffsetItem = 0.355f - xOffsetBlock;
                                yOffset = 0.67f;
                                zOffset = 0.26f + i * 0.12f;
                                break;
                            case SOUTH:
                                xOffsetItem = 0.74f - 0.12f * i;
                                yOffset = 0.67f;
                                zOffset = 0.355f - xOffsetBlock;
                                break;
                            case WEST:
                                xOffsetItem = 0.645f + xOffsetBlock;
                                yOffset = 0.67f;
                                zOffset = 0.74f - i * 0.12f;
                                break;
                            // A facing other than the four listed gets zero offsets, which also
                            // keeps the three variables definitely assigned.
                            default:
                                xOffsetItem = 0.0f;
                                yOffset = 0.0f;
                                zOffset = 0.0f;
                        }

                        poseStack.m_252880_(xOffsetItem, yOffset, zOffset);

                        poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122435_()));
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(0));

                        // Block items here are drawn at 0.2, smaller than the 0.25 used by the
                        // other racks.
                        poseStack.m_85841_(0.2f, 0.2f, 0.2f);
                    } else {
                        if (!centered) xOffsetBlock = 0.25f;

                        switch (dir) {
                            case NORTH:
                                // Slots 0 to 4 are five levels 0.125 apart, from y 0.64 down to
                                // 0.14. Each row also fixes its own angle offset from
                                // dir.m_122435_().
                                switch (i) {
                                    case 0: xOffsetItem = 0.5f; yOffset = 0.64f; zOffset = 0.66f + xOffsetBlock; y = -dir.m_122435_() + 15f; break;
                                    // In NORTH and SOUTH, slots 1 and 3 add the dir.m_122435_()
                                    // value while slots 0, 2 and 4 subtract it. EAST and WEST add
                                    // it for every slot.
                                    case 1: xOffsetItem = 0.5f; yOffset = 0.515f; zOffset = 0.66f + xOffsetBlock; y = dir.m_122435_() - 100f; break;
                                    // Slot 2 is moved 0.05 sideways, and slot 3 uses 0.6 instead
                                    // of 0.66 on the depth axis.
                                    case 2: xOffsetItem = 0.45f; yOffset = 0.39f; zOffset = 0.66f + xOffsetBlock; y = -dir.m_122435_() + 0f; break;
                                    case 3: xOffsetItem = 0.5f; yOffset = 0.265f; zOffset = 0.6f + xOffsetBlock; y = dir.m_122435_() - 65f; break;
                                    case 4: xOffsetItem = 0.5f; yOffset = 0.14f; zOffset = 0.66f + xOffsetBlock; y = -dir.m_122435_() + 25f; break;
                                    // A slot index of 5 or more gets offsets 0, 0, 0 and keeps y
                                    // at 0, so only the fixed 90 turn and the half scale apply to
                                    // it.
                                    default:
                                        xOffsetItem = 0.0f;
                                        yOffset = 0.0f;
                                        zOffset = 0.0f;
                                }
                                break;
                            case EAST:
                                switch (i) {
                                    case 0: zOffset = 0.5f; yOffset = 0.64f; xOffsetItem = 0.34f - xOffsetBlock; y = dir.m_122435_() + 15f; break;
                                    case 1: zOffset = 0.5f; yOffset = 0.515f; xOffsetItem = 0.34f - xOffsetBlock; y = dir.m_122435_() - 100f; break;
                                    case 2: zOffset = 0.45f; yOffset = 0.39f; xOffsetItem = 0.34f - xOffsetBlock; y = dir.m_122435_() + 0f; break;
                                    case 3: zOffset = 0.5f; yOffset = 0.265f; xOffsetItem = 0.4f - xOffsetBlock; y = dir.m_122435_() - 65f; break;
                                    case 4: zOffset = 0.5f; yOffset = 0.14f; xOffsetItem = 0.34f - xOffsetBlock; y = dir.m_122435_() + 25f; break;
                                    default:
                                        xOffsetItem = 0.0f;
                                        yOffset = 0.0f;
                                        zOffset = 0.0f;
                                }
                                break;
                            case SOUTH:
                                switch (i) {
                                    case 0: xOffsetItem = 0.5f; yOffset = 0.64f; zOffset = 0.34f - xOffsetBlock; y = -dir.m_122435_() + 15f; break;
                                    case 1: xOffsetItem = 0.5f; yOffset = 0.515f; zOffset = 0.34f - xOffsetBlock; y = dir.m_122435_() - 100f; break;
                                    // SOUTH mirrors NORTH around 0.5: slot 2 shifts to 0.55, and
                                    // depths become 0.34 and 0.4 minus the non-centered shift.
                                    case 2: xOffsetItem = 0.55f; yOffset = 0.39f; zOffset = 0.34f - xOffsetBlock; y = -dir.m_122435_() + 0f; break;
                                    case 3: xOffsetItem = 0.5f; yOffset = 0.265f; zOffset = 0.4f - xOffsetBlock; y = dir.m_122435_() - 65f; break;
                                    case 4: xOffsetItem = 0.5f; yOffset = 0.14f; zOffset = 0.34f - xOffsetBlock; y = -dir.m_122435_() + 25f; break;
                                    default:
                                        xOffsetItem = 0.0f;
                                        yOffset = 0.0f;
                                        zOffset = 0.0f;
                                }
                                break;
                            case WEST:
                                switch (i) {
                                    case 0: zOffset = 0.5f; yOffset = 0.64f; xOffsetItem = 0.66f + xOffsetBlock; y = dir.m_122435_() + 15f; break;
                                    case 1: zOffset = 0.5f; yOffset = 0.515f; xOffsetItem = 0.66f + xOffsetBlock; y = dir.m_122435_() - 100f; break;
                                    case 2: zOffset = 0.55f; yOffset = 0.39f; xOffsetItem = 0.66f + xOffsetBlock; y = dir.m_122435_() + 0f; break;
                                    case 3: zOffset = 0.5f; yOffset = 0.265f; xOffsetItem = 0.6f + xOffsetBlock; y = dir.m_122435_() - 65f; break;
                                    case 4: zOffset = 0.5f; yOffset = 0.14f; xOffsetItem = 0.66f + xOffsetBlock; y = dir.m_122435_() + 25f; break;
                                    default:
                                        xOffsetItem = 0.0f;
                                        yOffset = 0.0f;
                                        zOffset = 0.0f;
                                }
                                break;
                            default:
                                xOffsetItem = 0.0f;
                                yOffset = 0.0f;
                                zOffset = 0.0f;
                        }

                        poseStack.m_252880_(xOffsetItem, yOffset, zOffset);

                        // The fixed 90 comes before the per-slot angle y, and swapping them would
                        // change the orientation.
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(y));

                        // Other items are drawn at half scale on every axis.
                        poseStack.m_85841_(0.5f, 0.5f, 0.5f);
                    }
                }

                // Every item is rendered with the light and overlay passed in for the rack, in the
                // FIXED display context.
                Minecraft.m_91087_().m_91291_().m_269128_(items, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, blockEntity.m_58904_(), 1);
                // Each drawn item ends here with its one m_85849_, matching the m_85836_ at the
                // start of the slot.
                poseStack.m_85849_();
            }
        }
    }
}
