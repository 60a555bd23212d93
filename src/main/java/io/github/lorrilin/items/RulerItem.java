/*
 * Copies placement offsets stored in the ruler's own tag onto display blocks, and shows those
 * stored values in its tooltip. firstUseCheck writes default keys once per stack. On the client it
 * also pushes a copy of the tag to the server through PacketHandler.CHANNEL. m_6225_ runs that
 * check on every use. Then, when player.m_6047_() holds, it tests the clicked block against four
 * holder types and finally any MultiSlotDisplayEntity, writing scroll_y plus either scroll_x and
 * scroll_z or scroll_xz into the target. m_7373_ reads the same keys back and shows each integer
 * divided by 100.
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

public class RulerItem extends Item {

    public RulerItem(Properties properties) {
        super(properties);
    }

    /**
     * Its body runs once per stack, because the first_use key is written first and every later
     * call skips the block. Each default (scroll_mode "vertical", xz_split_mode false, xz_axis
     * "x") is written only when its key is absent, so values already stored on the stack are kept.
     */
    public static void firstUseCheck(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_("first_use")) {
            tag.m_128379_("first_use", true);
            
            if (!tag.m_128441_("scroll_mode")) {
                tag.m_128359_("scroll_mode", "vertical");
            }
            if (!tag.m_128441_("xz_split_mode")) {
                tag.m_128379_("xz_split_mode", false);
            }
            if (!tag.m_128441_("xz_axis")) {
                tag.m_128359_("xz_axis", "x");
            }

            // Only the client environment sends the seeded tag; on other sides the defaults stay
            // local to the stack.
            if (Platform.getEnv().equals(Dist.CLIENT)) {
                try {
                    // Send the initialized tag to the server through the channel's sendToServer
                    Object channel = PacketHandler.CHANNEL;
                    // The send method is found by reflection on the channel's runtime class as
                    // sendToServer(Object). If lookup or invocation throws a
                    // ReflectiveOperationException, it is swallowed and nothing further happens in
                    // this call.
                    Method m = channel.getClass().getMethod("sendToServer", Object.class);
                    m.invoke(channel, new SyncTagPacket(tag.m_6426_()));
                    // This is an identity comparison: the stack is written back into MAIN_HAND
                    // only when this exact instance is the one m_21205_ returns.
                    if (Minecraft.m_91087_().f_91074_.m_21205_() == stack) {
                        Minecraft.m_91087_().f_91074_.m_21008_(InteractionHand.MAIN_HAND, stack);
                    }

                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
    }

    /**
     * firstUseCheck runs before any branch, so even a use that falls through to super leaves the
     * defaults in place. The branches are tried in order and the first match returns SUCCESS. A
     * block matching one of the four holder types never reaches the per-slot
     * MultiSlotDisplayEntity path further down.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level world = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        Player player = ctx.m_43723_();
        BlockState state = ctx.m_43725_().m_8055_(pos);
        ItemStack ruler = ctx.m_43722_();

        firstUseCheck(ruler);

        // The block type alone chooses this branch, and the entity type is checked separately. So
        // a GlassCloche whose entity is not a GlassClocheBlockEntity, or a call where
        // world.f_46443_ is true, still returns SUCCESS without changing anything.
        if (player.m_6047_() && state.m_60734_() instanceof GlassCloche) {
            CompoundTag tag = ruler.m_41784_();
            int y = tag.m_128451_("scroll_y");
            boolean xzSplit = tag.m_128471_("xz_split_mode");

            BlockEntity be = world.m_7702_(pos);
            if (!world.f_46443_ && be instanceof GlassClocheBlockEntity cloche) {
                cloche.setY(y);
                cloche.setXZSplitMode(xzSplit);
                
                // In split mode scroll_x and scroll_z are copied separately. Otherwise only
                // scroll_xz is read, and the ruler's split keys are ignored.
                if (xzSplit) {
                    int x = tag.m_128451_("scroll_x");
                    int z = tag.m_128451_("scroll_z");
                    cloche.setX(x);
                    cloche.setZ(z);
                } else {
                    int xz = tag.m_128451_("scroll_xz");
                    cloche.setXZ(xz);
                }
                
                // m_6596_ follows all setter calls, so it sees the final values of this branch.
                cloche.m_6596_();
                world.m_5594_(null, pos, SoundEvents.f_12494_, SoundSource.BLOCKS, 1.0F, 1.2F);
            }
            return InteractionResult.SUCCESS;
        }

        // Same flow as the GlassCloche branch, applied to KatanaStandBlockEntity.
        if (player.m_6047_() && state.m_60734_() instanceof KatanaStand) {
            CompoundTag tag = ruler.m_41784_();
            int y = tag.m_128451_("scroll_y");
            boolean xzSplit = tag.m_128471_("xz_split_mode");

            BlockEntity be = world.m_7702_(pos);
            if (!world.f_46443_ && be instanceof KatanaStandBlockEntity kse) {
                kse.setY(y);
                kse.setXZSplitMode(xzSplit);
                
                if (xzSplit) {
                    int x = tag.m_128451_("scroll_x");
                    int z = tag.m_128451_("scroll_z");
                    kse.setX(x);
                    kse.setZ(z);
                } else {
                    int xz = tag.m_128451_("scroll_xz");
                    kse.setXZ(xz);
                }
                
                kse.m_6596_();
                world.m_5594_(null, pos, SoundEvents.f_12494_, SoundSource.BLOCKS, 1.0F, 1.2F);
            }
            return InteractionResult.SUCCESS;
        }

        // Same flow, applied to HorizontalWallHolderBlockEntity.
        if (player.m_6047_() && state.m_60734_() instanceof HorizontalWallHolder) {
            CompoundTag tag = ruler.m_41784_();
            int y = tag.m_128451_("scroll_y");
            boolean xzSplit = tag.m_128471_("xz_split_mode");

            BlockEntity be = world.m_7702_(pos);
            if (!world.f_46443_ && be instanceof HorizontalWallHolderBlockEntity hwhe) {
                hwhe.setY(y);
                hwhe.setXZSplitMode(xzSplit);
                
                if (xzSplit) {
                    int x = tag.m_128451_("scroll_x");
                    int z = tag.m_128451_("scroll_z");
                    hwhe.setX(x);
                    hwhe.setZ(z);
                } else {
                    int xz = tag.m_128451_("scroll_xz");
                    hwhe.setXZ(xz);
                }
                
                hwhe.m_6596_();
                world.m_5594_(null, pos, SoundEvents.f_12494_, SoundSource.BLOCKS, 1.0F, 1.2F);
            }
            return InteractionResult.SUCCESS;
        }

        // Same flow, applied to VerticalWallHolderBlockEntity.
        if (player.m_6047_() && state.m_60734_() instanceof VerticalWallHolder) {
            CompoundTag tag = ruler.m_41784_();
            int y = tag.m_128451_("scroll_y");
            boolean xzSplit = tag.m_128471_("xz_split_mode");

            BlockEntity be = world.m_7702_(pos);
            if (!world.f_46443_ && be instanceof VerticalWallHolderBlockEntity vwhe) {
                vwhe.setY(y);
                vwhe.setXZSplitMode(xzSplit);
                
                if (xzSplit) {
                    int x = tag.m_128451_("scroll_x");
                    int z = tag.m_128451_("scroll_z");
                    vwhe.setX(x);
                    vwhe.setZ(z);
                } else {
                    int xz = tag.m_128451_("scroll_xz");
                    vwhe.setXZ(xz);
                }
                
                vwhe.m_6596_();
                world.m_5594_(null, pos, SoundEvents.f_12494_, SoundSource.BLOCKS, 1.0F, 1.2F);
            }
            return InteractionResult.SUCCESS;
        }

        // This is the generic path. Here the entity type, not the block, decides the branch, and
        // the values go only into the rack's currently active slot. That slot is the one
        // TweezerItem sets through setActiveSlot.
        if (player.m_6047_()) {
            BlockEntity be = world.m_7702_(pos);
            if (be instanceof MultiSlotDisplayEntity rack) {
                CompoundTag tag = ruler.m_41784_();
                int y = tag.m_128451_("scroll_y");
                boolean xzSplit = tag.m_128471_("xz_split_mode");

                if (!world.f_46443_) {
                    int slot = rack.getActiveSlot();
                    rack.setSlotY(slot, y);
                    rack.setSlotXZSplitMode(slot, xzSplit);
                    
                    if (xzSplit) {
                        int x = tag.m_128451_("scroll_x");
                        int z = tag.m_128451_("scroll_z");
                        rack.setSlotX(slot, x);
                        rack.setSlotZ(slot, z);
                    } else {
                        int xz = tag.m_128451_("scroll_xz");
                        rack.setSlotXZ(slot, xz);
                    }
                    
                    // After the values are written, the slot is flagged as customized.
                    rack.setSlotCustomized(slot, true);
                    world.m_5594_(null, pos, SoundEvents.f_12494_, SoundSource.BLOCKS, 1.0F, 1.2F);
                }
                return InteractionResult.SUCCESS;
            }
        }
        // Reached when player.m_6047_() is false, or when the entity at pos is not a
        // MultiSlotDisplayEntity.
        return super.m_6225_(ctx);
    }

    /**
     * Screen.m_96638_() chooses between the detailed view and a single hint line. Each tag read is
     * guarded by m_41782_ and a key check, so a stack that never went through firstUseCheck shows
     * only the fixed lines.
     */
    @Override
    public void m_7373_(ItemStack stack, Level world,
                                List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);

        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_2"));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("tooltip.ruler.3"));
            tooltip.add(Component.m_237119_());
            
            if (stack.m_41782_() && stack.m_41783_().m_128441_("scroll_mode")) {
                String mode = stack.m_41783_().m_128461_("scroll_mode");
                // A scroll_mode value other than "horizontal" or "vertical" adds no line.
                if (mode.equals("horizontal")) {
                    tooltip.add(Component.m_237110_("tooltip.ruler.mode", 
                        Component.m_237115_("tooltip.ruler.hor")));
                } else if (mode.equals("vertical")) {
                    tooltip.add(Component.m_237110_("tooltip.ruler.mode", 
                        Component.m_237115_("tooltip.ruler.ver")));
                }
            }
            
            if (stack.m_41782_() && stack.m_41783_().m_128441_("xz_split_mode")) {
                boolean xzSplit = stack.m_41783_().m_128471_("xz_split_mode");
                if (xzSplit) {
                    tooltip.add(Component.m_237110_("tooltip.ruler.xz_split", 
                        Component.m_237115_("tooltip.ruler.split_on")));
                    
                    // The axis line appears only when split mode is on, and only for the values
                    // "x" or "z".
                    if (stack.m_41783_().m_128441_("xz_axis")) {
                        String axis = stack.m_41783_().m_128461_("xz_axis");
                        if (axis.equals("x")) {
                            tooltip.add(Component.m_237110_("tooltip.ruler.current_axis", 
                                Component.m_237115_("tooltip.ruler.axis_x")));
                        } else if (axis.equals("z")) {
                            tooltip.add(Component.m_237110_("tooltip.ruler.current_axis", 
                                Component.m_237115_("tooltip.ruler.axis_z")));
                        }
                    }
                } else {
                    tooltip.add(Component.m_237110_("tooltip.ruler.xz_split", 
                        Component.m_237115_("tooltip.ruler.split_off")));
                }
            }
            
            if (stack.m_41782_() && stack.m_41783_().m_128441_("scroll_xz")) {
                int xz = stack.m_41783_().m_128451_("scroll_xz");
                // Stored integers are hundredths. For example, scroll_xz 150 shows as 1.5 and -25
                // shows as -0.25.
                float xzFloat = xz / 100f;
                tooltip.add(Component.m_237110_("tooltip.ruler.1", xzFloat));
            }
            
            // scroll_x and scroll_z are listed whenever their keys exist, even with split mode
            // off.
            if (stack.m_41782_() && stack.m_41783_().m_128441_("scroll_x")) {
                int x = stack.m_41783_().m_128451_("scroll_x");
                float xFloat = x / 100f;
                tooltip.add(Component.m_237110_("tooltip.ruler.x", xFloat));
            }
            
            if (stack.m_41782_() && stack.m_41783_().m_128441_("scroll_z")) {
                int z = stack.m_41783_().m_128451_("scroll_z");
                float zFloat = z / 100f;
                tooltip.add(Component.m_237110_("tooltip.ruler.z", zFloat));
            }
            
            if (stack.m_41782_() && stack.m_41783_().m_128441_("scroll_y")) {
                int y = stack.m_41783_().m_128451_("scroll_y");
                float yFloat = y / 100f;
                tooltip.add(Component.m_237110_("tooltip.ruler.2", yFloat));
            }
        } else {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_1"));
        }
    }
}
