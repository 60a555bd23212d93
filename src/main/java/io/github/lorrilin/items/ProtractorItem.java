/*
 * Item that keeps a rotation angle under scroll_angle and an axis name under scroll_mode in its
 * stack tag. When m_6225_ runs with player.m_6047_() true, it applies that angle on the chosen
 * axis to the clicked display: the whole object for glass cloches, katana stands and the two wall
 * holders, or the active slot for any MultiSlotDisplayEntity. firstUseCheck runs first on each
 * use; once per stack it sets first_use and a default mode and, in the client environment, sends
 * the tag through PacketHandler.CHANNEL. adjustScrollAngle changes the angle with wrap-around at
 * 360, and m_7373_ lists the mode and the angle.
 */
package io.github.lorrilin.items;

import dev.architectury.platform.Platform;

import io.github.lorrilin.blocks.GlassCloche;
import io.github.lorrilin.blocks.HorizontalWallHolder;
import io.github.lorrilin.blocks.KatanaStand;
import io.github.lorrilin.blocks.VerticalWallHolder;
import io.github.lorrilin.entity.custom.GlassClocheBlockEntity;
import io.github.lorrilin.entity.custom.HorizontalWallHolderBlockEntity;
import io.github.lorrilin.entity.custom.KatanaStandBlockEntity;
import io.github.lorrilin.entity.custom.MultiSlotDisplayEntity;
import io.github.lorrilin.entity.custom.VerticalWallHolderBlockEntity;
import io.github.lorrilin.network.PacketHandler;
import io.github.lorrilin.network.SyncTagPacket;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;

public class ProtractorItem extends Item {
    public ProtractorItem(Properties properties) {
        super(properties);
    }

    /**
     * The body runs once per stack, gated on first_use. The default mode is written only when no
     * scroll_mode exists, so a mode set before the first use is kept. Both keys are in the tag
     * before it is handed to SyncTagPacket.
     */
    public static void firstUseCheck(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_("first_use")) {
            tag.m_128379_("first_use", true);
            if (!tag.m_128441_("scroll_mode")) {
                // zAxis is one of the three mode strings m_6225_ acts on, so a fresh protractor
                // rotates about z until its mode is changed.
                tag.m_128359_("scroll_mode", "zAxis");
            }

            if (Platform.getEnv().equals(Dist.CLIENT)) {
                try {
                    Object handler = PacketHandler.CHANNEL;
                    // The method is found by name on the channel's runtime class. A missing
                    // method, an access failure or a throw inside sendToServer all land in the
                    // empty catch, and first_use stays set, so the send is not tried again.
                    Method m = handler.getClass().getMethod("sendToServer", Object.class);
                    m.invoke(handler, new SyncTagPacket(tag.m_6426_()));

                    // Resets the client player's main-hand stack only when it is this stack, so
                    // an off-hand use leaves the main hand alone.
                    if (Minecraft.m_91087_().f_91074_.m_21205_() == stack) {
                        Minecraft.m_91087_().f_91074_.m_21008_(InteractionHand.MAIN_HAND, stack);
                    }
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        final Level world = ctx.m_43725_();
        final BlockPos pos = ctx.m_8083_();
        final Player player = ctx.m_43723_();
        final BlockState state = ctx.m_43725_().m_8055_(pos);
        ItemStack protractor = ctx.m_43722_();

        // This runs before any branch test, so every use marks the stack, even one that ends in
        // the Item default.
        firstUseCheck(protractor);

        // The block-class branches are checked before the generic MultiSlotDisplayEntity branch,
        // so these four display types never reach it.
        if (player.m_6047_() && state.m_60734_() instanceof GlassCloche) {

            CompoundTag tag = protractor.m_41784_();
            int degree = tag.m_128451_("scroll_angle");
            // The mode is compared with exact, case-sensitive equals. A string other than zAxis,
            // xAxis or yAxis matches no setter, so no angle changes, but the branch still returns
            // SUCCESS.
            String mode = tag.m_128461_("scroll_mode");

            BlockEntity be = world.m_7702_(pos);

            // Changes are made only when world.f_46443_ is false and the entity has the expected
            // class. Otherwise SUCCESS is returned with nothing changed.
            if (!world.f_46443_ && be instanceof GlassClocheBlockEntity cloche) {
                if (mode.equals("zAxis")) {
                    cloche.setZDegree(degree);
                    // m_6596_ follows each setter inside its own mode branch, so it runs only when
                    // an angle was actually set.
                    cloche.m_6596_();
                } else if (mode.equals("xAxis")) {
                    cloche.setXDegree(degree);
                    cloche.m_6596_();
                } else if (mode.equals("yAxis")) {
                    cloche.setYDegree(degree);
                    cloche.m_6596_();
                }
                // This sound plays after the mode dispatch, whether or not any mode matched. The
                // same pattern repeats for the katana stand and the two wall holders below.
                world.m_5594_(null, pos, SoundEvents.f_11667_, SoundSource.BLOCKS, 1f, 1.2f);
            }
            return InteractionResult.SUCCESS;
        } else if (player.m_6047_() && state.m_60734_() instanceof KatanaStand) {

            CompoundTag tag = protractor.m_41784_();
            int degree = tag.m_128451_("scroll_angle");
            String mode = tag.m_128461_("scroll_mode");

            BlockEntity be = world.m_7702_(pos);

            if (!world.f_46443_ && be instanceof KatanaStandBlockEntity kse) {
                if (mode.equals("zAxis")) {
                    kse.setZDegree(degree);
                    kse.m_6596_();
                } else if (mode.equals("xAxis")) {
                    kse.setXDegree(degree);
                    kse.m_6596_();
                } else if (mode.equals("yAxis")) {
                    kse.setYDegree(degree);
                    kse.m_6596_();
                }
                world.m_5594_(null, pos, SoundEvents.f_11667_, SoundSource.BLOCKS, 1f, 1.2f);
            }
            return InteractionResult.SUCCESS;
        } else if (player.m_6047_() && state.m_60734_() instanceof HorizontalWallHolder) {

            CompoundTag tag = protractor.m_41784_();
            int degree = tag.m_128451_("scroll_angle");
            String mode = tag.m_128461_("scroll_mode");

            BlockEntity be = world.m_7702_(pos);

            if (!world.f_46443_ && be instanceof HorizontalWallHolderBlockEntity hwhe) {
                if (mode.equals("zAxis")) {
                    hwhe.setZDegree(degree);
                    hwhe.m_6596_();
                } else if (mode.equals("xAxis")) {
                    hwhe.setXDegree(degree);
                    hwhe.m_6596_();
                } else if (mode.equals("yAxis")) {
                    hwhe.setYDegree(degree);
                    hwhe.m_6596_();
                }
                world.m_5594_(null, pos, SoundEvents.f_11667_, SoundSource.BLOCKS, 1f, 1.2f);
            }
            return InteractionResult.SUCCESS;
        } else if (player.m_6047_() && state.m_60734_() instanceof VerticalWallHolder) {

            CompoundTag tag = protractor.m_41784_();
            int degree = tag.m_128451_("scroll_angle");
            String mode = tag.m_128461_("scroll_mode");

            BlockEntity be = world.m_7702_(pos);

            if (!world.f_46443_ && be instanceof VerticalWallHolderBlockEntity vwhe) {
                if (mode.equals("zAxis")) {
                    vwhe.setZDegree(degree);
                    vwhe.m_6596_();
                } else if (mode.equals("xAxis")) {
                    vwhe.setXDegree(degree);
                    vwhe.m_6596_();
                } else if (mode.equals("yAxis")) {
                    vwhe.setYDegree(degree);
                    vwhe.m_6596_();
                }
                world.m_5594_(null, pos, SoundEvents.f_11667_, SoundSource.BLOCKS, 1f, 1.2f);
            }
            return InteractionResult.SUCCESS;
        } else if (player.m_6047_()) {
            // This branch matches on block entity type rather than block class. Blocks without a
            // MultiSlotDisplayEntity fall through to the Item default.
            BlockEntity be = world.m_7702_(pos);

            if (be instanceof MultiSlotDisplayEntity rack) {
                CompoundTag tag = protractor.m_41784_();
                int degree = tag.m_128451_("scroll_angle");
                String mode = tag.m_128461_("scroll_mode");

                if (!world.f_46443_) {
                    // Only the rack's active slot is rotated, about the axis named by mode. The
                    // slot is flagged customized and the sound plays even when mode matched no
                    // setter.
                    int slot = rack.getActiveSlot();
                    if (mode.equals("zAxis")) {
                        rack.setSlotZDegree(slot, degree);
                    } else if (mode.equals("xAxis")) {
                        rack.setSlotXDegree(slot, degree);
                    } else if (mode.equals("yAxis")) {
                        rack.setSlotYDegree(slot, degree);
                    }
                    rack.setSlotCustomized(slot, true);
                    world.m_5594_(null, pos, SoundEvents.f_11667_, SoundSource.BLOCKS, 1f, 1.2f);
                }
                return InteractionResult.SUCCESS;
            }
        }

        return super.m_6225_(ctx);
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);

        // With Screen.m_96638_() true the tooltip gets the shift_2 line, a blank line, the help
        // text and a blank line, then the mode and angle lines when present; otherwise it gets
        // only the shift_1 line.
        if(Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_2"));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("tooltip.protractor.2"));
            tooltip.add(Component.m_237119_());

            // A mode line is added only for the three known values. The axis label is itself a
            // translated component, passed as the argument of tooltip.protractor.mode; any other
            // string adds nothing.
            if(stack.m_41782_() && stack.m_41783_().m_128441_("scroll_mode")) {

                String mode = stack.m_41783_().m_128461_("scroll_mode");

                if(mode.equals("zAxis")) {
                    tooltip.add(Component.m_237110_("tooltip.protractor.mode",
                            Component.m_237115_("tooltip.protractor.zAxis")));
                } else if (mode.equals("xAxis")) {
                    tooltip.add(Component.m_237110_("tooltip.protractor.mode",
                            Component.m_237115_("tooltip.protractor.xAxis")));
                } else if (mode.equals("yAxis")) {
                    tooltip.add(Component.m_237110_("tooltip.protractor.mode",
                            Component.m_237115_("tooltip.protractor.yAxis")));
                }
            }

            // The angle line needs scroll_angle in the tag. firstUseCheck does not write it, so it
            // first appears once adjustScrollAngle has run; for example, a stored 90 is passed as
            // the argument of tooltip.protractor.1.
            if(stack.m_41782_() && stack.m_41783_().m_128441_("scroll_angle")) {

                int angle = stack.m_41783_().m_128451_("scroll_angle");
                tooltip.add(Component.m_237110_("tooltip.protractor.1", angle));
            }

        } else {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_1"));
        }
    }

    /**
     * Keeps the angle in 0..359 for deltas down to -(current + 360): 350 + 15 + 360 = 725 % 360 =
     * 5, and 0 - 1 + 360 = 359 % 360 = 359. Java's % keeps the dividend's sign, so a more negative
     * delta leaves a negative angle.
     */
    public static void adjustScrollAngle(ItemStack stack, int delta) {
        CompoundTag tag = stack.m_41784_();
        int current = tag.m_128451_("scroll_angle");
        int next = ((current + delta + 360) % 360);
        tag.m_128405_("scroll_angle", next);
    }
}
