/*
 * Chooses which slot of a MultiSlotDisplayEntity is active, using the index stored under
 * scroll_slot in the tweezer's tag. firstUseCheck sets scroll_slot to 0 once per stack and, on the
 * client, forwards the tag through PacketHandler.CHANNEL. m_6225_ checks the stored index against
 * the rack's m_6643_(). When world.f_46443_ is false it sets the active slot; when true and the
 * index is out of range, it fills the static errorMessage and errorUntilMs pair instead.
 * adjustScrollSlot steps the index with wraparound, and m_7373_ shows it counted from 1.
 */
package io.github.lorrilin.items;

import dev.architectury.platform.Platform;

import io.github.lorrilin.entity.custom.MultiSlotDisplayEntity;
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
import net.minecraftforge.api.distmarker.Dist;

public class TweezerItem extends Item {

    public TweezerItem(Properties properties) {
        super(properties);
    }

    /**
     * Guarded by first_use like the ruler's version; only scroll_slot gets a default here.
     */
    public static void firstUseCheck(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();

        if (!tag.m_128441_("first_use")) {
            tag.m_128379_("first_use", true);
            
            if (!tag.m_128441_("scroll_slot")) {
                tag.m_128405_("scroll_slot", 0);
            }
            
            if (Platform.getEnv().equals(Dist.CLIENT)) {
                try {
                    // Send the initialized tag to the server through the channel's sendToServer
                    Object channel = PacketHandler.CHANNEL;
                    // If the reflective lookup or call fails, the exception is swallowed and the
                    // tag stays unsent.
                    Method m = channel.getClass().getMethod("sendToServer", Object.class);
                    m.invoke(channel, new SyncTagPacket(tag.m_6426_()));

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
        Level world = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        Player player = ctx.m_43723_();
        ItemStack tweezer = ctx.m_43722_();

        firstUseCheck(tweezer);

        if (player.m_6047_()) {
            BlockEntity be = world.m_7702_(pos);
            if (be instanceof MultiSlotDisplayEntity rack) {
                CompoundTag tag = tweezer.m_41784_();
                int requestedSlot = tag.m_128451_("scroll_slot");

                // scroll_slot can reach MAX_SLOTS - 1 = 8 while a rack may report fewer slots. For
                // example, index 7 on a rack reporting 4 is refused because 7 >= 4.
                if (requestedSlot < 0 || requestedSlot >= rack.m_6643_()) {
                    if (world.f_46443_) {
                        // Both fields are static, so one error is shared by every tweezer. The
                        // message carries the rack's slot count and is meant to last until 3000 ms
                        // after this moment.
                        errorMessage = Component.m_237110_("tooltip.tweezer.error", rack.m_6643_());
                        errorUntilMs = System.currentTimeMillis() + 3000L;
                        player.m_5496_(SoundEvents.f_12507_, 1.0F, 1.0F);
                    }
                    // SUCCESS is returned even on refusal, so super is not reached.
                    return InteractionResult.SUCCESS;
                }

                if (!world.f_46443_) {
                    rack.setActiveSlot(requestedSlot);
                    world.m_5594_(null, pos, SoundEvents.f_12019_,
                            SoundSource.BLOCKS, 0.8F, 1.4F);
                }
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6225_(ctx);
    }

    /**
     * Bound for wraparound in adjustScrollSlot; it does not depend on any rack's own slot count.
     */
    public static final int MAX_SLOTS = 9;
    
    /**
     * Written only in the world.f_46443_ branch of m_6225_; null means no error has been set yet.
     */
    public static Component errorMessage = null;
    public static long errorUntilMs = 0L;

    /**
     * For example, current 0 with delta -1 gives ((-1 % 9) + 9) % 9 = 8, and current 8 with delta
     * 1 gives 0. Only the local tag changes here.
     */
    public static void adjustScrollSlot(ItemStack stack, int delta) {
        CompoundTag tag = stack.m_41784_();
        int current = tag.m_128451_("scroll_slot");
        // Wraps into 0..MAX_SLOTS-1, also for negative deltas
        int next = ((current + delta) % MAX_SLOTS + MAX_SLOTS) % MAX_SLOTS;
        tag.m_128405_("scroll_slot", next);
    }

    @Override
    public void m_7373_(ItemStack stack, Level world,
                                List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);

        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_2"));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("tooltip.tweezer.2"));
            tooltip.add(Component.m_237119_());
            
            if (stack.m_41782_() && stack.m_41783_().m_128441_("scroll_slot")) {
                int slot = stack.m_41783_().m_128451_("scroll_slot");
                // The stored index is zero-based, so slot 0 is shown as 1.
                tooltip.add(Component.m_237110_("tooltip.tweezer.1", slot + 1));
            }
        } else {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_1"));
        }
    }
}
