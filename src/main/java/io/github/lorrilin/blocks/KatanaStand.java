/*
 * Defines a placeable stand block that has a horizontal facing and is backed by a
 * KatanaStandBlockEntity. The two shapes are built once when the class loads, and the facing picks
 * which one the shape methods return. Using the block hands the block entity to the player.
 * Placing it can copy a value from the item stack into the block entity. Replacing it with a
 * different block first passes the block entity's contents to Containers.m_19002_.
 */
package io.github.lorrilin.blocks;

import io.github.lorrilin.entity.custom.KatanaStandBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class KatanaStand extends RotatableBlock implements EntityBlock {

    /**
     * Both shapes are built once during class initialisation and shared by every KatanaStand. One
     * shape serves the north/south pair of facings and the other serves east/west.
     */
    private static VoxelShape SHAPE_NS = makeShape_NS();
    private static VoxelShape SHAPE_EW = makeShape_EW();

    public KatanaStand(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH, so before any rotation the block uses SHAPE_NS.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * The shape is a union of five boxes in block units from 0 to 1. Two end plates, each 0.1875
     * by 0.25, sit at x 0.0625–0.25 and x 0.75–0.9375. A base plate spans x 0.046875–0.953125, and
     * two posts rise to y 0.475. Every box is centred on z 0.5, and the ends mirror each other
     * across x 0.5, so the shape looks the same after a half turn.
     */
    public static VoxelShape makeShape_NS()
    {
        VoxelShape returnShape = Shapes.m_83040_();
        VoxelShape stand_plate = Shapes.m_83048_(0.75, 0.0, 0.375, 0.9375, 0.0625, 0.625);
        returnShape = Shapes.m_83113_(returnShape, stand_plate, BooleanOp.f_82695_);
        VoxelShape front_plate = Shapes.m_83048_(0.0625, 0.0, 0.375, 0.25, 0.0625, 0.625);
        returnShape = Shapes.m_83113_(returnShape, front_plate, BooleanOp.f_82695_);
        VoxelShape back_plate = Shapes.m_83048_(0.046875, 0.0625, 0.359375, 0.953125, 0.125, 0.640625);
        returnShape = Shapes.m_83113_(returnShape, back_plate, BooleanOp.f_82695_);
        VoxelShape stand_right = Shapes.m_83048_(0.125, 0.125, 0.4375, 0.1875, 0.475, 0.5625);
        returnShape = Shapes.m_83113_(returnShape, stand_right, BooleanOp.f_82695_);
        VoxelShape stand_left = Shapes.m_83048_(0.8125, 0.125, 0.4375, 0.875, 0.475, 0.5625);
        returnShape = Shapes.m_83113_(returnShape, stand_left, BooleanOp.f_82695_);
        return returnShape;
    };

    /**
     * This is the north/south shape turned a quarter turn, with x' = z and z' = 1 − x. For
     * example, the north/south front plate at x 0.0625–0.25 becomes z 0.75–0.9375 here. The
     * stand_right post at x 0.125–0.1875 becomes z 0.8125–0.875.
     */
    public static VoxelShape makeShape_EW()
    {
        VoxelShape returnShape = Shapes.m_83040_();
        VoxelShape stand_plate = Shapes.m_83048_(0.375, 0.0, 0.0625, 0.625, 0.0625, 0.25);
        returnShape = Shapes.m_83113_(returnShape, stand_plate, BooleanOp.f_82695_);
        VoxelShape front_plate = Shapes.m_83048_(0.375, 0.0, 0.75, 0.625, 0.0625, 0.9375);
        returnShape = Shapes.m_83113_(returnShape, front_plate, BooleanOp.f_82695_);
        VoxelShape back_plate = Shapes.m_83048_(0.359375, 0.0625, 0.046875, 0.640625, 0.125, 0.953125);
        returnShape = Shapes.m_83113_(returnShape, back_plate, BooleanOp.f_82695_);
        VoxelShape stand_right = Shapes.m_83048_(0.4375, 0.125, 0.8125, 0.5625, 0.475, 0.875);
        returnShape = Shapes.m_83113_(returnShape, stand_right, BooleanOp.f_82695_);
        VoxelShape stand_left = Shapes.m_83048_(0.4375, 0.125, 0.125, 0.5625, 0.475, 0.1875);
        returnShape = Shapes.m_83113_(returnShape, stand_left, BooleanOp.f_82695_);
        return returnShape;
    };

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // NORTH and SOUTH both map to SHAPE_NS because that shape is symmetric under a half turn,
        // and EAST and WEST both map to SHAPE_EW. A facing outside these four cases leaves the
        // Shapes.m_83040_() value from the line below.
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction){
            case NORTH:
                returnShape = SHAPE_NS;
                break;

            case EAST:
                returnShape = SHAPE_EW;
                break;

            case SOUTH:
                returnShape = SHAPE_NS;
                break;

            case WEST:
                returnShape = SHAPE_EW;
                break;
        }

        return returnShape;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // The selection here is the same as in the method above, so a change to one mapping should
        // be copied to the other.
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction){
            case NORTH:
                returnShape = SHAPE_NS;
                break;

            case EAST:
                returnShape = SHAPE_EW;
                break;

            case SOUTH:
                returnShape = SHAPE_NS;
                break;

            case WEST:
                returnShape = SHAPE_EW;
                break;
        }
        return returnShape;
    }


    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The m_5833_ check on the player is tested first, and it returns PASS before any world
        // access. When world.m_5776_() is true, SUCCESS is returned without reading the block
        // entity.
        if (player.m_5833_()) {
            return InteractionResult.PASS;
        } else if (world.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        // The block entity is handed to player.m_5893_ only if it is a KatanaStandBlockEntity. If
        // it is missing or of another type, the result is PASS rather than CONSUME.
        if (world.m_7702_(pos) instanceof KatanaStandBlockEntity kse) {
            player.m_5893_(kse);
            return InteractionResult.CONSUME;
        } else
        {
            return InteractionResult.PASS;
        }
    }


    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // The contents are dropped only when the new state is a different block, so a state change
        // within this block keeps the contents. The drop happens before super.m_6810_ runs, while
        // the block entity can still be read at pos.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof KatanaStandBlockEntity) {
                Containers.m_19002_(world, pos, (KatanaStandBlockEntity)tileentity);
                world.m_46672_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }


    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity ent, ItemStack stack) {
        // When stack.m_41788_() holds, the stack's m_41611_() value is stored on the block entity
        // through m_58638_. Otherwise the block entity keeps its defaults.
        if (stack.m_41788_()) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof KatanaStandBlockEntity) {
                ((KatanaStandBlockEntity)tileentity).m_58638_(stack.m_41611_());
            }
        }

    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here because the constructor sets it on the default state.
        builder.m_61104_(FACING);
    }

    /**
     * Each placed stand gets its own new block entity at its position.
     */
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new KatanaStandBlockEntity(blockPos, blockState);
    }

}
