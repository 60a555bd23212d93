/*
 * Item whose m_6225_ acts on the clicked block only when player.m_6047_() is true. On one of the
 * four vertical rack blocks it plays a randomly pitched sound and passes the block to that rack
 * class's swapPosition. On a glass cloche it passes the block to GlassCloche.swapCloche and plays
 * a different sound at a fixed pitch. Every other case goes to the Item default, and m_7373_
 * appends translated tooltip lines chosen by Screen.m_96638_().
 */
package io.github.lorrilin.items;

import io.github.lorrilin.blocks.GlassCloche;
import io.github.lorrilin.blocks.VerticalRackA;
import io.github.lorrilin.blocks.VerticalRackB;
import io.github.lorrilin.blocks.VerticalRackC;
import io.github.lorrilin.blocks.VerticalRackD;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class HammerItem extends Item {
    public HammerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        final Level world = ctx.m_43725_();
        final BlockPos pos = ctx.m_8083_();
        final Player player = ctx.m_43723_();
        final BlockState state = ctx.m_43725_().m_8055_(pos);

        // The rack branch is tested before the cloche branch. A block that passes one of these
        // instanceof checks but whose registry name contains none of the four rack strings still
        // gets the sound and SUCCESS, with no swap.
        if (player.m_6047_() && (state.m_60734_() instanceof VerticalRackA || state.m_60734_() instanceof VerticalRackB
                || state.m_60734_() instanceof VerticalRackC || state.m_60734_() instanceof VerticalRackD)) {

            // Pitch is 1 plus 0.2 times the difference of two draws from world.m_213780_(). For
            // example, draws of 0.7 and 0.2 give 1 + 0.5 * 0.2 = 1.1.
            world.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 1f,
                (world.m_213780_().m_188501_() - world.m_213780_().m_188501_()) * 0.2f + 1f);

            // The registry name, not the block class, picks which swapPosition runs. Tests go from
            // a to d, so a name containing more than one of the strings takes the first match.
            String block = state.m_60734_().arch$registryName().toString();

            if (block.contains("vertical_rack_a")) {
                VerticalRackA.swapPosition(world, pos, state, player);
            } else if (block.contains("vertical_rack_b")) {
                VerticalRackB.swapPosition(world, pos, state, player);
            } else if (block.contains("vertical_rack_c")) {
                VerticalRackC.swapPosition(world, pos, state, player);
            } else if (block.contains("vertical_rack_d")) {
                VerticalRackD.swapPosition(world, pos, state, player);
            }

            return InteractionResult.SUCCESS;

        } else if (player.m_6047_() && state.m_60734_() instanceof GlassCloche) {
            // Here the swap runs before the sound call, and the pitch is fixed at 1.2 rather than
            // drawn at random.
            GlassCloche.swapCloche(world, pos, state, player);
            world.m_5594_(null, pos, SoundEvents.f_11983_, SoundSource.BLOCKS, 1f, 1.2f);
            return InteractionResult.SUCCESS;
        }
        // Neither branch tests world.f_46443_, so the swap calls run whatever that field holds.
        return super.m_6225_(ctx);
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);

        // With Screen.m_96638_() true the tooltip gets the shift_2 line, an empty component and
        // the hammer text; otherwise it gets only the shift_1 line.
        if(Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_2"));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("tooltip.hammer.1"));

        } else {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_1"));
        }
    }

}
