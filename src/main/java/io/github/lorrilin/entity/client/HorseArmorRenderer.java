/*
 * Draws horse armour on a stand by building a HorseModel each frame from a baked root part and
 * fixing its head and legs in a set pose. It then orients and scales the model by the stand's
 * FACING and renders it with the armour item's texture. Armour for Items.f_42654_ is tinted with
 * the colour from getColorFromItemStack, and other HorseArmorItem stacks render untinted. Any
 * other stack, including an empty slot, draws nothing, though the model is still built and posed.
 */
package io.github.lorrilin.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.lorrilin.blocks.HorseArmorStand;
import io.github.lorrilin.entity.custom.HorseArmorStandBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HorseArmorRenderer implements BlockEntityRenderer<HorseArmorStandBlockEntity> {

    public HorseArmorRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(HorseArmorStandBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Direction dir = blockEntity.m_58900_().m_61143_(HorseArmorStand.FACING);
        ItemStack items = blockEntity.getItemsForRender().get(0);
        ModelPart rootPart = Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171187_);
        HorseModel<Horse> horseModel =new HorseModel<>(rootPart);

        poseStack.m_85836_();
        float xF = 0.0F;
        float zF = 0.0F;
        // Each facing applies a Y turn plus a 180-degree flip on a second axis. The translation
        // applied later works in that rotated frame, which is why xF and zF change sign per
        // facing, e.g. NORTH (0.5, -0.44) against SOUTH (-0.5, 0.56).
        switch(dir) {
            case NORTH:
                poseStack.m_252781_(Axis.f_252436_.m_252977_(0));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
                xF = 0.5F;
                zF = -0.44F;
                break;
            case EAST:
                poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(180));
                xF = 0.5F;
                zF = 0.56F;
                break;
            case WEST:
                poseStack.m_252781_(Axis.f_252436_.m_252977_(270));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(180));
                xF = -0.5F;
                zF = -0.44F;
                break;
            case SOUTH:
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
                xF = -0.5F;
                zF = 0.56F;
                break;
        }

        // The part values are set on rootPart after the model was built from it and before
        // drawing. The head group is tilted 22.5 degrees, given in radians via Math.toRadians, and
        // shifted by -10.1 and 4.8.
        rootPart.m_171324_("head_parts").f_104203_ = (float) Math.toRadians(22.5);
        rootPart.m_171324_("head_parts").f_104202_ = -10.1F;
        rootPart.m_171324_("head_parts").f_104201_ = 4.8F;



        // All four baby leg parts get this flag set to true, while the adult legs are posed below.
        rootPart.m_171324_("left_front_baby_leg").f_233556_ = true;
        rootPart.m_171324_("right_front_baby_leg").f_233556_ = true;
        rootPart.m_171324_("left_hind_baby_leg").f_233556_ = true;
        rootPart.m_171324_("right_hind_baby_leg").f_233556_ = true;

        // The left and right legs mirror each other: left legs take -90 and -22.5 degrees, right
        // legs +90 and +22.5. On the same field, front legs shift by -8.9 and hind legs by 9.
        rootPart.m_171324_("left_front_leg").f_104204_ = (float) Math.toRadians(-90);
        rootPart.m_171324_("left_front_leg").f_104205_ = (float) Math.toRadians(-22.5);
        rootPart.m_171324_("left_front_leg").f_104202_ = -8.9F;

        rootPart.m_171324_("left_hind_leg").f_104204_ = (float) Math.toRadians(-90);
        rootPart.m_171324_("left_hind_leg").f_104205_ = (float) Math.toRadians(-22.5);
        rootPart.m_171324_("left_hind_leg").f_104202_ = 9;


        rootPart.m_171324_("right_front_leg").f_104204_ = (float) Math.toRadians(90);
        rootPart.m_171324_("right_front_leg").f_104205_ = (float) Math.toRadians(22.5);
        rootPart.m_171324_("right_front_leg").f_104202_ = -8.9F;

        rootPart.m_171324_("right_hind_leg").f_104204_ = (float) Math.toRadians(90);
        rootPart.m_171324_("right_hind_leg").f_104205_ = (float) Math.toRadians(22.5);
        rootPart.m_171324_("right_hind_leg").f_104202_ = 9;

        // The translation comes before the doubling scale, so -2.69 and the xF and zF offsets are
        // in unscaled units.
        poseStack.m_252880_(xF, -2.69f, zF);
        poseStack.m_85841_(2.0f, 2.0f, 2.0f);


        if (items.m_41720_() instanceof HorseArmorItem horseArmorItem) {
            if(horseArmorItem == Items.f_42654_) {
                ResourceLocation armorTexture = horseArmorItem.m_41367_();
                int color = getColorFromItemStack(items);
                // The packed colour is split into 8-bit channels and normalised; 0xFF8000 gives
                // red 1.0, green 128/255 ≈ 0.502 and blue 0.
                float red = ((color >> 16) & 0xFF) / 255.0F;
                float green = ((color >> 8) & 0xFF) / 255.0F;
                float blue = (color & 0xFF) / 255.0F;
                horseModel.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110473_(armorTexture)), packedLight, OverlayTexture.f_118083_, red, green, blue, 1.0F);
            } else {
                ResourceLocation armorTexture = horseArmorItem.m_41367_();
                // Untinted armour passes 1.0 for every channel and for alpha.
                horseModel.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110473_(armorTexture)), packedLight, OverlayTexture.f_118083_, 1.0f, 1.0F, 1.0F, 1.0f);
            }
        }

        poseStack.m_85849_();
    }

    /**
     * Returns m_41121_ of the item for stacks whose item is a DyeableLeatherItem, and otherwise
     * the fixed fallback 0xA06540.
     */
    private int getColorFromItemStack(ItemStack stack) {
        if (stack.m_41720_() instanceof DyeableLeatherItem) {
            DyeableLeatherItem leatherItem = (DyeableLeatherItem) stack.m_41720_();

            return leatherItem.m_41121_(stack);
        }
        // Standardfarbe, wenn das Item nicht gefärbt werden kann
        return 0xA06540;
    }
}
