/*
 * Draws the item held by a KatanaStandBlockEntity at the stored offset with the stored Y, Z and X
 * angles and a uniform scale, each kept as hundredths or whole degrees. On the first frame that
 * finds an item while default values are set, it sends the server a yDegree derived from FACING
 * together with defaultValues false. It clears the flag locally so the packet goes out once.
 */
package io.github.lorrilin.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.lorrilin.blocks.KatanaStand;
import io.github.lorrilin.entity.custom.KatanaStandBlockEntity;
import io.github.lorrilin.network.PacketHandler;
import io.github.lorrilin.network.SyncBlockEntityDataPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class KatanaStandBlockRenderer implements BlockEntityRenderer<KatanaStandBlockEntity> {
    public KatanaStandBlockRenderer(BlockEntityRendererProvider.Context ctx) {

    }

    @Override
    public void m_6922_(KatanaStandBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        //Getting neded BE-Values

        boolean defaultValues = blockEntity.getDefaultValues();
        ItemStack items = blockEntity.getItemsForRender().get(0);
        Direction dir = blockEntity.m_58900_().m_61143_(KatanaStand.FACING);
        if(defaultValues && !items.m_41619_()) {
            CompoundTag tag = new CompoundTag();
            // yDegree becomes 180 minus dir.m_122435_(), truncated to int; a value of 90 gives 90.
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
        float x;
        float z;

        // Split mode reads X and Z directly. Otherwise XZ moves the item along x for NORTH and
        // SOUTH and along z for EAST and WEST, with the other axis at 0.5. EAST with XZ 25 gives x
        // 0.5, z 0.25, and other facings leave both at 0.5.
        if(blockEntity.isXZSplitMode()) {
            x = blockEntity.getX()/100.0F;
            z = blockEntity.getZ()/100.0F;
        } else {
            float xz = blockEntity.getXZ()/100.0F;
            x = 0.5F;
            z = 0.5F;
            switch(dir) {
                case NORTH, SOUTH:
                    x = xz;
                    break;
                case EAST, WEST:
                    z = xz;
                    break;
            }
        }

        if(!items.m_41619_()) {

            poseStack.m_85836_();
            // The order is Y, then Z, then X rotation, with scale last, so the scale leaves the
            // translation untouched, as in the glass cloche's stored pose.
            poseStack.m_252880_(x, y,z);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(yDegree));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(zDegree));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(xDegree));
            poseStack.m_85841_(scale, scale, scale);
            Minecraft.m_91087_().m_91291_()
                    .m_269128_(items, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, blockEntity.m_58904_(), 1);
            poseStack.m_85849_();
        }

    }
}
