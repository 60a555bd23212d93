/*
 * Draws the item stored in a HorizontalWallHolderBlockEntity beside the face its FACING names.
 * When PLAQUE is set, it also draws a text plate with the item's name. On the first frame that
 * sees an item while default values are set, it sends the server a yDegree derived from the facing
 * and clears the flag. The item is translated, turned on Y, Z and X, then scaled. The plate is
 * placed separately from fixed per-facing offsets.
 */
package io.github.lorrilin.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.lorrilin.blocks.HorizontalWallHolder;
import io.github.lorrilin.entity.custom.HorizontalWallHolderBlockEntity;
import io.github.lorrilin.network.PacketHandler;
import io.github.lorrilin.network.SyncBlockEntityDataPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HorizontalWallHolderRenderer implements BlockEntityRenderer<HorizontalWallHolderBlockEntity> {
    public HorizontalWallHolderRenderer(BlockEntityRendererProvider.Context ctx) {

    }
    @Override
    public void m_6922_(HorizontalWallHolderBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        //Getting needed BE-Values
        boolean defaultValues = blockEntity.getDefaultValues();
        Direction dir = blockEntity.m_58900_().m_61143_(HorizontalWallHolder.FACING);
        ItemStack items = blockEntity.getItemsForRender().get(0);
        if(defaultValues && !items.m_41619_()) {
            CompoundTag tag = new CompoundTag();
            // yDegree is 180 minus dir.m_122435_(), truncated to int; a value of 90 gives 90, and
            // 0 gives 180.
            tag.m_128405_("yDegree", (int) (-dir.m_122435_() + 180.0F));
            tag.m_128379_("defaultValues", false);
            blockEntity.setDefaultValues(false);
            PacketHandler.CHANNEL.sendToServer(new SyncBlockEntityDataPacket(blockEntity.m_58899_(), tag));
        }

        int zDegree = blockEntity.getZDegree();
        int xDegree = blockEntity.getXDegree();
        int yDegree = blockEntity.getYDegree();

        float scale = blockEntity.getScale()/100.0F;
        float y = blockEntity.getY()/100.0F;
        // All offsets start at 0, so a facing missing from the switches leaves the item or plate
        // at offset 0.
        float xF = 0.0F;
        float yF = 0.0F;
        float zF = 0.0F;

        float nameXF = 0.0F;
        float nameYF = 0.0F;
        float nameZF = 0.0F;

        //Checking if there are items to render
        if(!items.m_41619_()) {

            poseStack.m_85836_();
           if(blockEntity.isXZSplitMode()) {
               xF = blockEntity.getX()/100.0F;
               yF = y;
               zF = blockEntity.getZ()/100.0F;
           }
            else {
                // Outside split mode the depth is fixed at 0.08 or 0.92 by facing, and XZ slides
                // the item sideways; facing EAST with XZ 25 gives (0.92, y, 0.25).
                float xz = blockEntity.getXZ()/100.0F;
                switch (dir) {
                    case NORTH:
                        xF = xz;
                        yF = y;
                        zF = 0.08F;
                        break;
                    case EAST:
                        xF = 0.92F;
                        yF = y;
                        zF = xz;
                        break;
                    case SOUTH:
                        xF = xz;
                        yF = y;
                        zF = 0.92F;
                        break;
                    case WEST:
                        xF = 0.08F;
                        yF = y;
                        zF = xz;
                        break;
                }
           }


           poseStack.m_252880_(xF, yF, zF);
           poseStack.m_252781_(Axis.f_252436_.m_252977_(yDegree));
           poseStack.m_252781_(Axis.f_252403_.m_252977_(zDegree));
           poseStack.m_252781_(Axis.f_252529_.m_252977_(xDegree));
           poseStack.m_85841_(scale, scale, scale);
           Minecraft.m_91087_().m_91291_()
                   .m_269128_(items, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, blockEntity.m_58904_(), 1);
           poseStack.m_85849_();
        }
        Boolean plaque = blockEntity.m_58900_().m_61143_(HorizontalWallHolder.PLAQUE);

        //render the name-plate
        if(Minecraft.m_91087_().f_91074_ != null && plaque && !items.m_150930_(Items.f_41852_)) {
            // The text comes from the stack's m_41786_, and the plate is drawn only when f_91074_
            // is non-null, PLAQUE is true and the m_150930_ check fails.
            String itemName = items.m_41786_().getString();
            poseStack.m_85836_();
            switch (dir) {
                case NORTH:
                    nameZF = 0.16F;
                    nameXF = 0.5F;
                    break;
                case SOUTH:
                    nameZF = 0.84F;
                    nameXF = 0.5F;
                    break;
                case EAST:
                    nameZF = 0.5F;
                    nameXF = 0.84F;
                    break;
                case WEST:
                    nameZF = 0.5F;
                    nameXF = 0.16F;
                    break;
            }
            // The plate sits at depth 0.16 or 0.84, further toward the centre than the item's 0.08
            // or 0.92, centred sideways at 0.5 and at height 0.49.
            nameYF = 0.49F;

            poseStack.m_252880_(nameXF,nameYF,nameZF);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122435_()));
            // The factors of -0.0025 on x and y mirror both axes and shrink font units to block
            // size, while z is scaled by 0.1.
            poseStack.m_85841_(-0.0025F, -0.0025F, 0.1F);
            String cutItemName = "";
            // Names longer than 20 characters keep only their first 20, so a 26-character name is
            // cut to 20.
            if(itemName.length() > 20) {
                cutItemName = itemName.substring(0,20);
            }
            else cutItemName = itemName;
            int textWidth = Minecraft.m_91087_().f_91062_.m_92895_(cutItemName);

            // Drawing starts at minus half the measured width, so text 60 units wide spans -30 to
            // 30, centred on the plate position.
            Minecraft.m_91087_().f_91062_.m_271703_(
                    cutItemName,
                    (-textWidth / 2.0F),
                    0.0F,
                    2366979,
                    false,
                    poseStack.m_85850_().m_252922_(),
                    buffer,
                    Font.DisplayMode.NORMAL,
                    0,
                    packedLight
            );

            poseStack.m_85849_();
        }

    }
}
