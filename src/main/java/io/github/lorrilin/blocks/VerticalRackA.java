/*
 * Defines a rack block with a horizontal facing and an is_centered flag, backed by a
 * VerticalRackABlockEntity. Eight shapes are precomputed, one for each facing and flag pair. The
 * two shape methods choose among them first by FACING, then by CENTERED. swapPosition flips the
 * flag, which moves the returned shape a quarter block toward one side of the cell. Use, removal
 * and placement follow the same pattern as the other stand block: open the block entity for the
 * player, drop its contents when the block changes, and copy a stack value into it on placement.
 */
package io.github.lorrilin.blocks;

import io.github.lorrilin.entity.custom.VerticalRackABlockEntity;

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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VerticalRackA extends RotatableBlock implements EntityBlock {

    /**
     * All eight shapes are built once when the class loads and shared by every instance. The
     * *_CENTER shapes are used while CENTERED is true and the *_OFFSET shapes while it is false.
     */
    private static VoxelShape SHAPE_N_CENTER = makeShape_N_center();
    private static VoxelShape SHAPE_E_CENTER = makeShape_E_center();
    private static VoxelShape SHAPE_S_CENTER = makeShape_S_center();
    private static VoxelShape SHAPE_W_CENTER = makeShape_W_center();
    private static VoxelShape SHAPE_N_OFFSET = makeShape_N_offset();
    private static VoxelShape SHAPE_E_OFFSET = makeShape_E_offset();
    private static VoxelShape SHAPE_S_OFFSET = makeShape_S_offset();
    private static VoxelShape SHAPE_W_OFFSET = makeShape_W_offset();

    /**
     * This is a boolean block-state property stored under "is_centered". It has two values, and
     * swapPosition toggles between them.
     */
    public static final BooleanProperty CENTERED = BooleanProperty.m_61465_("is_centered");


    public VerticalRackA(BlockBehaviour.Properties properties)
    {
        super(properties);
        // A freshly placed rack faces NORTH with CENTERED true, so it uses SHAPE_N_CENTER until
        // something changes the state.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(CENTERED, true));
    }

    /**
     * Each shape is a pole plus two hooks. The pole runs along x from 0.06875 to 0.925 at z
     * 0.66875–0.73125, up to y 0.6625. The hooks are 0.125 wide and stand at both ends of the
     * pole, rising to y 0.9125.
     */
    public static VoxelShape makeShape_N_center()
    {
        VoxelShape returnShape = Shapes.m_83040_();
        VoxelShape pole = Shapes.m_83048_(0.06875, 0.03749999999999998, 0.66875, 0.925, 0.6625, 0.73125);
        returnShape = Shapes.m_83113_(returnShape, pole, BooleanOp.f_82695_);
        VoxelShape leftHook = Shapes.m_83048_(0.81875, 0.0, 0.55, 0.94375, 0.9125, 0.7375);
        returnShape = Shapes.m_83113_(returnShape, leftHook, BooleanOp.f_82695_);
        VoxelShape rightHook = Shapes.m_83048_(0.05625, 0.0, 0.55, 0.18125, 0.9125, 0.7375);
        returnShape = Shapes.m_83113_(returnShape, rightHook, BooleanOp.f_82695_);
        return returnShape;
    };

    /**
     * This is the north shape turned a quarter turn, with x' = 1 − z and z' = x, equal within
     * floating rounding. For example, the north pole at z 0.66875–0.73125 becomes x
     * 0.26875–0.33125, and its x span 0.06875–0.925 becomes the z span.
     */
    public static VoxelShape makeShape_E_center()
    {
        VoxelShape returnShape = Shapes.m_83040_();
        VoxelShape pole = Shapes.m_83048_(0.26875000000000004, 0.03749999999999998, 0.06874999999999998, 0.33125000000000004, 0.6625, 0.925);
        returnShape = Shapes.m_83113_(returnShape, pole, BooleanOp.f_82695_);
        VoxelShape leftHook = Shapes.m_83048_(0.26249999999999996, 0.0, 0.81875, 0.44999999999999996, 0.9125, 0.94375);
        returnShape = Shapes.m_83113_(returnShape, leftHook, BooleanOp.f_82695_);
        VoxelShape rightHook = Shapes.m_83048_(0.26249999999999996, 0.0, 0.05625000000000002, 0.44999999999999996, 0.9125, 0.18125000000000002);
        returnShape = Shapes.m_83113_(returnShape, rightHook, BooleanOp.f_82695_);
        return returnShape;
    };

    /**
     * This is the north shape turned a half turn, with x' = 1 − x and z' = 1 − z. The pole moves
     * to z 0.26875–0.33125, and the hooks swap ends, so leftHook now sits at x 0.05625–0.18125.
     */
    public static VoxelShape makeShape_S_center()
    {
        VoxelShape returnShape = Shapes.m_83040_();
        VoxelShape pole = Shapes.m_83048_(0.07499999999999996, 0.03749999999999998, 0.26875000000000004, 0.93125, 0.6625, 0.33125000000000004);
        returnShape = Shapes.m_83113_(returnShape, pole, BooleanOp.f_82695_);
        VoxelShape leftHook = Shapes.m_83048_(0.05625000000000002, 0.0, 0.26249999999999996, 0.18125000000000002, 0.9125, 0.44999999999999996);
        returnShape = Shapes.m_83113_(returnShape, leftHook, BooleanOp.f_82695_);
        VoxelShape rightHook = Shapes.m_83048_(0.81875, 0.0, 0.26249999999999996, 0.94375, 0.9125, 0.44999999999999996);
        returnShape = Shapes.m_83113_(returnShape, rightHook, BooleanOp.f_82695_);
        return returnShape;
    };

    /**
     * This is the north shape turned three quarters, with x' = z and z' = 1 − x. The pole sits at
     * x 0.66875–0.73125, and its z span 0.075–0.93125 mirrors the north x span.
     */
    public static VoxelShape makeShape_W_center()
    {
        VoxelShape returnShape = Shapes.m_83040_();
        VoxelShape pole = Shapes.m_83048_(0.66875, 0.03749999999999998, 0.07499999999999996, 0.73125, 0.6625, 0.93125);
        returnShape = Shapes.m_83113_(returnShape, pole, BooleanOp.f_82695_);
        VoxelShape leftHook = Shapes.m_83048_(0.55, 0.0, 0.05625000000000002, 0.7375, 0.9125, 0.18125000000000002);
        returnShape = Shapes.m_83113_(returnShape, leftHook, BooleanOp.f_82695_);
        VoxelShape rightHook = Shapes.m_83048_(0.55, 0.0, 0.81875, 0.7375, 0.9125, 0.94375);
        returnShape = Shapes.m_83113_(returnShape, rightHook, BooleanOp.f_82695_);
        return returnShape;
    };

    /**
     * This is the north-centred shape moved 0.25 toward positive z. For example, the pole goes
     * from z 0.66875–0.73125 to 0.91875–0.98125, and the hooks go from z 0.55–0.7375 to
     * 0.8–0.9875. The x extents are unchanged.
     */
    public static VoxelShape makeShape_N_offset()
    {
        VoxelShape returnShape = Shapes.m_83040_();
        VoxelShape pole = Shapes.m_83048_(0.06875, 0.03749999999999998, 0.91875, 0.925, 0.6625, 0.98125);
        returnShape = Shapes.m_83113_(returnShape, pole, BooleanOp.f_82695_);
        VoxelShape leftHook = Shapes.m_83048_(0.81875, 0.0, 0.8, 0.94375, 0.9125, 0.9875);
        returnShape = Shapes.m_83113_(returnShape, leftHook, BooleanOp.f_82695_);
        VoxelShape rightHook = Shapes.m_83048_(0.05625, 0.0, 0.8, 0.18125, 0.9125, 0.9875);
        returnShape = Shapes.m_83113_(returnShape, rightHook, BooleanOp.f_82695_);
        return returnShape;
    };

    /**
     * This is the east-centred shape moved 0.25 toward negative x. For example, the pole goes from
     * x 0.26875–0.33125 to 0.01875–0.08125, and the hooks go from x 0.2625–0.45 to 0.0125–0.2. In
     * every direction the offset moves the shape the same way the centred shape already sits off
     * centre.
     */
    public static VoxelShape makeShape_E_offset()
    {
        VoxelShape returnShape = Shapes.m_83040_();
        VoxelShape pole = Shapes.m_83048_(0.018750000000000044, 0.03749999999999998, 0.06874999999999998, 0.08125000000000004, 0.6625, 0.925);
        returnShape = Shapes.m_83113_(returnShape, pole, BooleanOp.f_82695_);
        VoxelShape leftHook = Shapes.m_83048_(0.012499999999999956, 0.0, 0.81875, 0.19999999999999996, 0.9125, 0.94375);
        returnShape = Shapes.m_83113_(returnShape, leftHook, BooleanOp.f_82695_);
        VoxelShape rightHook = Shapes.m_83048_(0.012499999999999956, 0.0, 0.05625000000000002, 0.19999999999999996, 0.9125, 0.18125000000000002);
        returnShape = Shapes.m_83113_(returnShape, rightHook, BooleanOp.f_82695_);
        return returnShape;
    };

    /**
     * This is the south-centred shape moved 0.25 toward negative z, taking the pole from z
     * 0.26875–0.33125 to 0.01875–0.08125.
     */
    public static VoxelShape makeShape_S_offset()
    {
        VoxelShape returnShape = Shapes.m_83040_();
        VoxelShape pole = Shapes.m_83048_(0.07499999999999996, 0.03749999999999998, 0.018750000000000044, 0.93125, 0.6625, 0.08125000000000004);
        returnShape = Shapes.m_83113_(returnShape, pole, BooleanOp.f_82695_);
        VoxelShape leftHook = Shapes.m_83048_(0.05625000000000002, 0.0, 0.012499999999999956, 0.18125000000000002, 0.9125, 0.19999999999999996);
        returnShape = Shapes.m_83113_(returnShape, leftHook, BooleanOp.f_82695_);
        VoxelShape rightHook = Shapes.m_83048_(0.81875, 0.0, 0.012499999999999956, 0.94375, 0.9125, 0.19999999999999996);
        returnShape = Shapes.m_83113_(returnShape, rightHook, BooleanOp.f_82695_);
        return returnShape;
    };

    /**
     * This is the west-centred shape moved 0.25 toward positive x, taking the pole from x
     * 0.66875–0.73125 to 0.91875–0.98125.
     */
    public static VoxelShape makeShape_W_offset()
    {
        VoxelShape returnShape = Shapes.m_83040_();
        VoxelShape pole = Shapes.m_83048_(0.91875, 0.03749999999999998, 0.07499999999999996, 0.98125, 0.6625, 0.93125);
        returnShape = Shapes.m_83113_(returnShape, pole, BooleanOp.f_82695_);
        VoxelShape leftHook = Shapes.m_83048_(0.8, 0.0, 0.05625000000000002, 0.9875, 0.9125, 0.18125000000000002);
        returnShape = Shapes.m_83113_(returnShape, leftHook, BooleanOp.f_82695_);
        VoxelShape rightHook = Shapes.m_83048_(0.8, 0.0, 0.81875, 0.9875, 0.9125, 0.94375);
        returnShape = Shapes.m_83113_(returnShape, rightHook, BooleanOp.f_82695_);
        return returnShape;
    };


    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // The facing is checked first and CENTERED second, giving four cases times two values. For
        // example, EAST with CENTERED false returns SHAPE_E_OFFSET. A facing outside the four
        // cases returns the Shapes.m_83040_() value.
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction){
            case NORTH:
                returnShape = state.m_61143_(CENTERED) ? SHAPE_N_CENTER : SHAPE_N_OFFSET;
                break;

            case EAST:
                returnShape = state.m_61143_(CENTERED) ? SHAPE_E_CENTER : SHAPE_E_OFFSET;
                break;

            case SOUTH:
                returnShape = state.m_61143_(CENTERED) ? SHAPE_S_CENTER : SHAPE_S_OFFSET;
                break;

            case WEST:
                returnShape = state.m_61143_(CENTERED) ? SHAPE_W_CENTER : SHAPE_W_OFFSET;
                break;
        }
        return returnShape;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // This method uses the same table as the one above, so any new shape or remapping has to
        // be added in both places.
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction){
            case NORTH:
                returnShape = state.m_61143_(CENTERED) ? SHAPE_N_CENTER : SHAPE_N_OFFSET;
                break;

            case EAST:
                returnShape = state.m_61143_(CENTERED) ? SHAPE_E_CENTER : SHAPE_E_OFFSET;
                break;

            case SOUTH:
                returnShape = state.m_61143_(CENTERED) ? SHAPE_S_CENTER : SHAPE_S_OFFSET;
                break;

            case WEST:
                returnShape = state.m_61143_(CENTERED) ? SHAPE_W_CENTER : SHAPE_W_OFFSET;
                break;
        }
        return returnShape;
    }


    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The m_5833_ check on the player returns PASS before anything else.
        if (player.m_5833_()) {
            return InteractionResult.PASS;
        }
        // The block entity is opened for the player only when world.m_5776_() is false. When it is
        // true, the method goes straight to SUCCESS.
        if (!world.m_5776_()) {
            VerticalRackABlockEntity blockEntity = (VerticalRackABlockEntity) world.m_7702_(pos);
            if (blockEntity != null) {
                // A non-null block entity is handed to m_5893_ and the result is CONSUME. A null
                // block entity also ends in SUCCESS.
                player.m_5893_(blockEntity);
                return InteractionResult.CONSUME;
            }
        }
        return InteractionResult.SUCCESS;
    }


    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // The contents are dropped only when the replacing state is a different block. Toggling
        // CENTERED or changing FACING keeps the same block, so the rack's contents stay in place.
        // The drop runs before super.m_6810_.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof VerticalRackABlockEntity) {
                Containers.m_19002_(world, pos, (VerticalRackABlockEntity)tileentity);
                world.m_46672_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity ent, ItemStack stack) {
        // When stack.m_41788_() holds, the stack's m_41611_() value is copied onto the rack's
        // block entity through m_58638_.
        if (stack.m_41788_()) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof VerticalRackABlockEntity) {
                ((VerticalRackABlockEntity)tileentity).m_58638_(stack.m_41611_());
            }
        }

    }

    /**
     * Each rack position gets its own new VerticalRackABlockEntity.
     */
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new VerticalRackABlockEntity(blockPos, blockState);
    }

    /**
     * The new state keeps FACING and inverts CENTERED. A centred rack becomes offset, and an
     * offset one becomes centred again.
     */
    public static void swapPosition(Level level, BlockPos blockPos, BlockState blockState, Player player) {
        BlockState nextState = blockState.m_61122_(CENTERED);

        if(!level.m_5776_()) {
            // The state is written with flag value 3, and only when level.m_5776_() is false, so
            // calling this where m_5776_ is true changes nothing.
            level.m_7731_(blockPos, nextState, 3);
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties are registered here because the constructor's default state sets both
        // FACING and CENTERED. The shape methods also read both from every state.
        builder.m_61104_(FACING).m_61104_(CENTERED);
    }

}
