/*
 * Draws the single stored item of a GlassClocheBlockEntity each frame, placed from
 * hundredth-scaled values kept on the block entity. On the first frame that finds an item while
 * getDefaultValues is true, it sends a one-time SyncBlockEntityDataPacket to the server. Heads,
 * matched by PlayerHeadItem or the HEADS tag, turn to face the player found by m_45924_ when
 * ANIMATED is set. Other animated items bob and spin on a clock. Unanimated items use the stored
 * offsets and angles.
 */
package io.github.lorrilin.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.lorrilin.blocks.GlassCloche;
import io.github.lorrilin.entity.custom.GlassClocheBlockEntity;
import io.github.lorrilin.network.PacketHandler;
import io.github.lorrilin.network.SyncBlockEntityDataPacket;
import io.github.lorrilin.util.FetzisDisplaysTags;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PlayerHeadItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlassClocheBlockRenderer implements BlockEntityRenderer<GlassClocheBlockEntity> {
    public GlassClocheBlockRenderer(BlockEntityRendererProvider.Context ctx) {

    }
    @Override
    public void m_6922_(GlassClocheBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        //Getting neded BE-Values
        boolean defaultValues = blockEntity.getDefaultValues();
        // Only slot 0 of getItemsForRender is drawn, and the m_41619_ check on it gates both the
        // default sync and all drawing.
        ItemStack items = blockEntity.getItemsForRender().get(0);
        if(defaultValues && !items.m_41619_()) {
            Item item = items.m_41720_();
            CompoundTag tag = new CompoundTag();
            // Heads get a default Scale of 75, which becomes 0.75 after the division by 100 below.
            if((item instanceof PlayerHeadItem) || items.m_204117_(FetzisDisplaysTags.Items.HEADS)){
                tag.m_128405_("Scale", 75);
            }
            // The flag is cleared locally before sending, so the packet goes out once.
            tag.m_128379_("defaultValues", false);
            blockEntity.setDefaultValues(false);
            PacketHandler.CHANNEL.sendToServer(new SyncBlockEntityDataPacket(blockEntity.m_58899_(), tag));
        }

        Direction dir = blockEntity.m_58900_().m_61143_(GlassCloche.FACING);
        Boolean isAnimated = blockEntity.m_58900_().m_61143_(GlassCloche.ANIMATED);
        int xDegree = blockEntity.getXDegree();
        int zDegree = blockEntity.getZDegree();
        int yDegree = blockEntity.getYDegree();

        // Stored values are hundredths: a Scale of 150 gives 1.5, and a Y of 40 translates by
        // 0.40.
        float scale = blockEntity.getScale()/100.0F;


        float y = blockEntity.getY()/100.0F;
        float x = 0.5F;
        float z = 0.5F;

        // In split mode X and Z come straight from the entity. Otherwise XZ moves the item along
        // one axis and the other stays at 0.5; facing NORTH with XZ 30 gives x 0.30, z 0.5.
        // Facings outside the switch keep both at 0.5.
        if(blockEntity.isXZSplitMode()) {
            x = blockEntity.getX()/100.0F;
            z = blockEntity.getZ()/100.0F;
        } else {
            float xz = blockEntity.getXZ()/100.0F;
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
            // Animation uses System.nanoTime rather than partialTick, so every animated cloche
            // moves in the same phase.
            double seconds = System.nanoTime() * 1e-9;

            poseStack.m_85836_();
            if(items.m_41720_() instanceof PlayerHeadItem || items.m_204117_(FetzisDisplaysTags.Items.HEADS)) {
                Player playerNearby = blockEntity.m_58904_().m_45924_(blockEntity.m_58899_().m_123341_() + 0.5, blockEntity.m_58899_().m_123342_() + 0.5, blockEntity.m_58899_().m_123343_() + 0.5, 3, false);
                // In the look-at pose the item sits at the stored offset and is turned by -yaw,
                // then tilted by pitch; the stored angles are not applied here.
                if(playerNearby != null && isAnimated) {
                    poseStack.m_252880_(x, y,z);

                    double dx = playerNearby.m_20185_() - (blockEntity.m_58899_().m_123341_() + 0.5); // X-Differenz
                    double dy = playerNearby.m_20186_() + playerNearby.m_20192_() - (blockEntity.m_58899_().m_123342_() + 0.5); // Y-Differenz (mit Augenhöhe)
                    double dz = playerNearby.m_20189_() - (blockEntity.m_58899_().m_123343_() + 0.5); // Z-Differenz

                    // Yaw berechnen (Horizontale Drehung um die Y-Achse)
                    float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) + 90.0F;

                    // Pitch berechnen (Vertikale Neigung um die X-Achse)
                    double dist = Math.sqrt(dx * dx + dz * dz);
                    // For dy 1 at horizontal distance 1, pitch is 45; at eye level (dy 0), pitch
                    // is 0.
                    float pitch = (float) Math.toDegrees(Math.atan2(dy, dist));

                    // For a player due east (dx 1, dz 0), atan2 gives 0, so yaw is 90 and the turn
                    // applied is -90.
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(-yaw));
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch));
                } else {
                    if(isAnimated) {
                        // The bob swings between -0.05 and +0.05 about every pi seconds, and the
                        // spin adds 80 degrees per second, one turn every 4.5 seconds; x and z are
                        // pinned to 0.5 here, ignoring stored offsets.
                        float yOffset = 0.05f * (float)Math.sin(seconds * 2.0);
                        poseStack.m_252880_(0.5f, y + yOffset, 0.5f);
                        float rotationAngle =(float) ((seconds * 80.0) % 360.0);
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotationAngle));
                    } else {
                        poseStack.m_252880_(x,y,z);
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(yDegree));
                    }
                    // The stored Z and X angles follow the Y turn in both animated and still
                    // cases, so they tilt the item within its turned frame.
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(zDegree));
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(xDegree));

                }

                poseStack.m_85841_(scale, scale, scale);
            } else {
                // Non-head items take the same bob-and-spin or stored-pose path as heads with no
                // player near.
                if(isAnimated) {
                    float yOffset = 0.05f * (float)Math.sin(seconds * 2.0);
                    poseStack.m_252880_(0.5f, y + yOffset, 0.5f);
                    float rotationAngle =(float) ((seconds * 80.0) % 360.0);
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(rotationAngle));
                } else {
                    poseStack.m_252880_(x,y,z);
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(yDegree));
                }
                poseStack.m_252781_(Axis.f_252403_.m_252977_(zDegree));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(xDegree));
                poseStack.m_85841_(scale, scale, scale);
            }
            Minecraft.m_91087_().m_91291_()
                    .m_269128_(items, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, blockEntity.m_58904_(), 1);
            poseStack.m_85849_();
        }

    }
}
