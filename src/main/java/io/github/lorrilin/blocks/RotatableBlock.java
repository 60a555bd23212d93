/*
 * Gives a block a horizontal facing that is fixed when the block is placed. The state takes the
 * direction opposite to where the placing player looks, so a player looking north puts down a
 * block facing south.
 */
package io.github.lorrilin.blocks;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Base of every block of the mod: a horizontal FACING (NORTH by default), and a placement that
 * turns the block toward the placing player.
 */
public class RotatableBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public RotatableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Face toward the player (opposite of the horizontal look direction)
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Adding FACING to the state definition is what gives the states a facing value to set;
        // without it the placement line has no property to fill.
        builder.m_61104_(FACING);
    }
}
