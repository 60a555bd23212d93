/*
 * Draws the single item held by a wall holder block entity and, when the block's PLAQUE property
 * is true, a text label with the item's name. While getDefaultValues is true and an item is
 * present, the renderer picks preset rotation, scale and position values by item kind and sends
 * them to the server in a SyncBlockEntityDataPacket. It also clears the local flag, so later
 * frames skip that step while the flag stays false. The item is then placed from the block
 * entity's stored values, in hundredths of a block, and the facing decides which coordinate sits
 * near the wall. The label is cut to 20 characters and centred on its measured width.
 */
package io.github.lorrilin.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.lorrilin.blocks.VerticalWallHolder;
import io.github.lorrilin.entity.custom.VerticalWallHolderBlockEntity;
import io.github.lorrilin.network.PacketHandler;
import io.github.lorrilin.network.SyncBlockEntityDataPacket;
import io.github.lorrilin.util.FetzisDisplaysTags;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PlayerHeadItem;
import net.minecraft.world.item.SwordItem;

public class VerticalWallHolderRenderer implements BlockEntityRenderer<VerticalWallHolderBlockEntity> {

    public VerticalWallHolderRenderer(BlockEntityRendererProvider.Context ctx) {}

    @Override
    public void m_6922_(
            VerticalWallHolderBlockEntity blockEntity,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            int packedOverlay) {
        boolean defaultValues = blockEntity.getDefaultValues();
        // Only index 0 is used, so the render list must hold at least one entry, even if that
        // entry is empty.
        ItemStack items = blockEntity.getItemsForRender().get(0);
        Direction dir = blockEntity.m_58900_().m_61143_(VerticalWallHolder.FACING);

        if (defaultValues && !items.m_41619_()) {
            Item item = items.m_41720_();
            // The tag carries degrees under zDegree, xDegree and yDegree, and hundredths under
            // Scale, Y and XZ, plus defaultValues set to false.
            CompoundTag tag = new CompoundTag();

            if (item instanceof SwordItem) {
                tag.m_128405_("zDegree", 135);
                tag.m_128405_("xDegree", 0);
                // If m_122435_ of the facing returned 90, yDegree would be -90 + 180 = 90.
                tag.m_128405_("yDegree", (int) (-dir.m_122435_() + 180));
                // Read back through getScale, 58 becomes a scale of 0.58, and a Y of 42 becomes
                // 0.42 above the block's base.
                tag.m_128405_("Scale", 58);
                tag.m_128405_("Y", 42);
                tag.m_128405_("XZ", 50);
                tag.m_128379_("defaultValues", false);
            } else if (item instanceof BlockItem) {
                tag.m_128405_("zDegree", 0);
                tag.m_128405_("xDegree", 0);
                tag.m_128405_("yDegree", (int) (-dir.m_122435_()));
                tag.m_128405_("Scale", 68);
                tag.m_128405_("Y", 55);
                tag.m_128405_("XZ", 50);
                tag.m_128379_("defaultValues", false);
            } else {
                tag.m_128405_("zDegree", 45);
                tag.m_128405_("xDegree", 0);
                tag.m_128405_("yDegree", (int) (-dir.m_122435_() + 180));
                tag.m_128405_("Scale", 46);
                tag.m_128405_("Y", 55);
                tag.m_128405_("XZ", 50);
                tag.m_128379_("defaultValues", false);
            }
            // The flag is cleared locally before sending, so the next frame does not build and
            // send another preset while the flag stays false.
            blockEntity.setDefaultValues(false);

            PacketHandler.CHANNEL.sendToServer(
                    new SyncBlockEntityDataPacket(blockEntity.m_58899_(), tag)
            );
        }

        int zDegree = blockEntity.getZDegree();
        int xDegree = blockEntity.getXDegree();
        int yDegree = blockEntity.getYDegree();
        // Scale and height are stored as integer hundredths, so a scale of 46 is drawn at 0.46.
        float scale = blockEntity.getScale() / 100.0f;
        float y = blockEntity.getY() / 100.0f;
        float xF = 0f, yF = 0f, zF = 0f;
        float nameXF = 0f, nameYF = 0f, nameZF = 0f;

        if (!items.m_41619_()) {
            poseStack.m_85836_();

            // Split mode takes X, Y and Z straight from the block entity and ignores the facing
            // entirely.
            if (blockEntity.isXZSplitMode()) {
                xF = blockEntity.getX() / 100.0f;
                yF = y;
                zF = blockEntity.getZ() / 100.0f;
            } else {
                // In XZ mode, one coordinate runs along the wall from xz and the other is pinned
                // 0.12 in from the facing's side. For example, with NORTH and XZ 50 the item sits
                // at x 0.5, z 0.12.
                float xz = blockEntity.getXZ() / 100.0f;

                if (items.m_41720_() instanceof SwordItem) {
                    switch (dir) {
                        case NORTH:
                            xF = xz;
                            yF = y;
                            zF = 0.12f;
                            break;
                        case EAST:
                            xF = 0.88f;
                            yF = y;
                            zF = xz;
                            break;
                        case SOUTH:
                            xF = xz;
                            yF = y;
                            zF = 0.88f;
                            break;
                        case WEST:
                            xF = 0.12f;
                            yF = y;
                            zF = xz;
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (dir) {
                        case NORTH:
                            xF = xz;
                            yF = y;
                            zF = 0.12f;
                            break;
                        case EAST:
                            xF = 0.88f;
                            yF = y;
                            zF = xz;
                            break;
                        case SOUTH:
                            xF = xz;
                            yF = y;
                            zF = 0.88f;
                            break;
                        case WEST:
                            xF = 0.12f;
                            yF = y;
                            zF = xz;
                            break;
                        default:
                            break;
                    }
                }
            }

            // Player heads and items in the HEADS tag are drawn 0.1 lower than the stored height.
            if (items.m_41720_() instanceof PlayerHeadItem || items.m_204117_(FetzisDisplaysTags.Items.HEADS)){
                poseStack.m_252880_(xF,yF-0.1f,zF);
            }else {
                poseStack.m_252880_(xF, yF, zF);
            }

            if (items.m_41720_() instanceof SwordItem) {
                poseStack.m_252781_(Axis.f_252436_.m_252977_(yDegree));
            } else if (items.m_41720_() instanceof BlockItem) {
                poseStack.m_252781_(Axis.f_252436_.m_252977_(yDegree));
            } else {
                poseStack.m_252781_(Axis.f_252436_.m_252977_(yDegree));
            }

            // After the yDegree turn, the zDegree and then the xDegree rotations follow, before
            // the uniform scale.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(zDegree));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(xDegree));

            poseStack.m_85841_(scale, scale, scale);
            Minecraft.m_91087_().m_91291_().m_269128_(items, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, blockEntity.m_58904_(), 1);
            poseStack.m_85849_();
        }

        Boolean plaque = blockEntity.m_58900_().m_61143_(VerticalWallHolder.PLAQUE);

        // The label needs a non-null f_91074_ on the client, PLAQUE set to true, and the m_150930_
        // test against Items.f_41852_ to fail.
        if (Minecraft.m_91087_().f_91074_ != null && plaque && !items.m_150930_(Items.f_41852_)) {
            String itemName = items.m_41786_().getString();

            poseStack.m_85836_();

            // The label sits 0.1 in from the facing's side and centred along the wall, for example
            // x 0.5, z 0.1 for NORTH, at a fixed height of 0.8125.
            switch (dir) {
                case NORTH:
                    nameZF = 0.1f;
                    nameXF = 0.5f;
                    break;
                case EAST:
                    nameZF = 0.5f;
                    nameXF = 0.9f;
                    break;
                case SOUTH:
                    nameZF = 0.9f;
                    nameXF = 0.5f;
                    break;
                case WEST:
                    nameZF = 0.5f;
                    nameXF = 0.1f;
                    break;
                default:
                    break;
            }
            nameYF = 0.8125f;
            poseStack.m_252880_(nameXF, nameYF, nameZF);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122435_()));

            // Negative X and Y factors flip the text's axes, and 0.003 shrinks font units down to
            // block scale.
            poseStack.m_85841_(-0.003f, -0.003f, 0.1f);

            String cutItemName = "";

            // A 25-character name is cut to its first 20 characters. Shorter names pass through
            // unchanged.
            if (itemName.length() > 20) {
                cutItemName = itemName.substring(0, 20);
            } else {
                cutItemName = itemName;
            }

            // The text starts at minus half its measured width, so a width of 60 starts at -30 and
            // ends at +30 around the label point.
            int textWidth = Minecraft.m_91087_().f_91062_.m_92895_(cutItemName);
            Minecraft.m_91087_().f_91062_.m_271703_(cutItemName, -textWidth / 2.0f, 0, 2366979, false, poseStack.m_85850_().m_252922_(), buffer, Font.DisplayMode.NORMAL, 0, packedLight);

            poseStack.m_85849_();
        }
    }
}
