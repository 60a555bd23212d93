/*
 * Item that keeps an integer scale in its stack tag under scroll_scale and, when m_6225_ runs with
 * player.m_6047_() true, writes that scale into the clicked display. Glass cloches, katana stands
 * and the two wall holders get a whole-object scale; any block entity that is a
 * MultiSlotDisplayEntity gets the scale on its active slot. Every use first runs firstUseCheck,
 * which marks the tag once with first_use and, in the client environment, sends the tag through
 * PacketHandler.CHANNEL's sendToServer. adjustScrollScale changes the stored value with
 * wrap-around, and m_7373_ shows it in the tooltip.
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

public class MagnifyingGlassItem extends Item {
    public MagnifyingGlassItem(Properties properties){
        super(properties);
    }


    /**
     * The body runs once per stack, because after first_use is written later calls stop at the
     * contains check. The flag is set before the tag goes into SyncTagPacket, so the sent tag
     * already carries it.
     */
    public static void firstUseCheck(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_("first_use")) {
            tag.m_128379_("first_use", true);

            if(Platform.getEnv().equals(Dist.CLIENT)) {
                try {
                    // sendToServer is looked up by reflection on the channel's runtime class,
                    // taking one Object parameter. Any ReflectiveOperationException is dropped by
                    // the catch below, including an InvocationTargetException wrapping a throw
                    // from sendToServer itself. Since first_use is already set by then, later uses
                    // do not retry the send.
                    Object handler = PacketHandler.CHANNEL;
                    Method m = handler.getClass().getMethod("sendToServer", Object.class);
                    m.invoke(handler, new SyncTagPacket(tag.m_6426_()));

                    // Puts the stack back in the client player's main hand only when it is the
                    // stack held there, so an off-hand use leaves the main hand alone.
                    if (Minecraft.m_91087_().f_91074_.m_21205_() == stack) {
                        Minecraft.m_91087_().f_91074_.m_21008_(InteractionHand.MAIN_HAND, stack);
                    }
                } catch (ReflectiveOperationException ignored) {}
            }
        }
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        final Level world = ctx.m_43725_();
        final BlockPos pos = ctx.m_8083_();
        final Player player = ctx.m_43723_();
        final BlockState state = ctx.m_43725_().m_8055_(pos);
        ItemStack magnifyingGlass = ctx.m_43722_();

        // This runs on every call, before any branch test, so even a use that ends in the Item
        // default marks the stack.
        firstUseCheck(magnifyingGlass);

        // The four block-class branches come before the generic MultiSlotDisplayEntity branch, so
        // a block of one of these classes never reaches it. Each of these branches returns SUCCESS
        // even when world.f_46443_ is true or the block entity has another type; in that case
        // nothing is changed.
        if (player.m_6047_() && state.m_60734_() instanceof GlassCloche) {

            CompoundTag tag = magnifyingGlass.m_41784_();
            // The scale is read whatever world.f_46443_ holds, but it is applied below only when
            // that field is false.
            int scale = tag.m_128451_("scroll_scale");

            BlockEntity be = world.m_7702_(pos);

            if (!world.f_46443_ && be instanceof GlassClocheBlockEntity cloche) {
                cloche.setScale(scale);

                // m_6596_ is called after setScale, so it runs with the new scale already in
                // place. The katana stand and wall holder branches below repeat these steps with
                // only the entity class changed.
                cloche.m_6596_();
                world.m_5594_(null, pos, SoundEvents.f_144231_, SoundSource.BLOCKS, 1f, 1.2f);
            }
            return InteractionResult.SUCCESS;
        } else if (player.m_6047_() && state.m_60734_() instanceof KatanaStand) {

            CompoundTag tag = magnifyingGlass.m_41784_();
            int scale = tag.m_128451_("scroll_scale");

            BlockEntity be = world.m_7702_(pos);

            if (!world.f_46443_ && be instanceof KatanaStandBlockEntity kse) {
                kse.setScale(scale);

                kse.m_6596_();
                world.m_5594_(null, pos, SoundEvents.f_144231_, SoundSource.BLOCKS, 1f, 1.2f);
            }
            return InteractionResult.SUCCESS;
        } else if (player.m_6047_() && state.m_60734_() instanceof HorizontalWallHolder) {

            CompoundTag tag = magnifyingGlass.m_41784_();
            int scale = tag.m_128451_("scroll_scale");

            BlockEntity be = world.m_7702_(pos);

            if (!world.f_46443_ && be instanceof HorizontalWallHolderBlockEntity hwhe) {
                hwhe.setScale(scale);

                hwhe.m_6596_();
                world.m_5594_(null, pos, SoundEvents.f_144231_, SoundSource.BLOCKS, 1f, 1.2f);
            }
            return InteractionResult.SUCCESS;
        } else if (player.m_6047_() && state.m_60734_() instanceof VerticalWallHolder) {

            CompoundTag tag = magnifyingGlass.m_41784_();
            int scale = tag.m_128451_("scroll_scale");

            BlockEntity be = world.m_7702_(pos);

            if (!world.f_46443_ && be instanceof VerticalWallHolderBlockEntity vwhe) {
                vwhe.setScale(scale);

                vwhe.m_6596_();
                world.m_5594_(null, pos, SoundEvents.f_144231_, SoundSource.BLOCKS, 1f, 1.2f);
            }
            return InteractionResult.SUCCESS;
        } else if (player.m_6047_()) {
            BlockEntity be = world.m_7702_(pos);

            if (be instanceof MultiSlotDisplayEntity rack) {
                CompoundTag tag = magnifyingGlass.m_41784_();
                int scale = tag.m_128451_("scroll_scale");

                if (!world.f_46443_) {
                    // Only the rack's current active slot changes. That slot is flagged with
                    // setSlotCustomized(slot, true) after its scale is set.
                    int slot = rack.getActiveSlot();
                    rack.setSlotScale(slot, scale);
                    rack.setSlotCustomized(slot, true);
                    world.m_5594_(null, pos, SoundEvents.f_144231_, SoundSource.BLOCKS, 1f, 1.2f);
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
        // text and another blank line, then the stored scale if there is one; otherwise it gets
        // only the shift_1 line.
        if(Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_2"));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("tooltip.magnifying_glass.2"));
            tooltip.add(Component.m_237119_());

            // firstUseCheck does not write scroll_scale; only adjustScrollScale does. A stack
            // whose scale was never adjusted therefore shows no scale line. A stored 57 is passed
            // as the argument of tooltip.magnifying_glass.1.
            if(stack.m_41782_() && stack.m_41783_().m_128441_("scroll_scale")) {

                int scale = stack.m_41783_().m_128451_("scroll_scale");
                tooltip.add(Component.m_237110_("tooltip.magnifying_glass.1", scale));
            }

        } else {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_1"));
        }
    }


    /**
     * Wraps over the whole scale range 0..100: 100 + 1 + 101 = 202 % 101 = 0, and 0 - 1 + 101 =
     * 100. Java's % keeps the dividend's sign, so a delta below -(current + 101) gives a negative
     * result.
     */
    public static void adjustScrollScale(ItemStack stack, int delta) {
        // Worked case: current 50 and delta 7 give 158 % 101 = 57. A delta of 101 leaves the value
        // unchanged, since 50 + 101 + 101 = 252 % 101 = 50.
        CompoundTag tag = stack.m_41784_();
        int current = tag.m_128451_("scroll_scale");
        int next = ((current + delta + 101) % 101);
        tag.m_128405_("scroll_scale", next);
    }


}
