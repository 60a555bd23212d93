/*
 * Defines a rack block whose state pairs an inherited FACING with a boolean is_centered flag;
 * together they pick one of eight prebuilt shapes, each built from two poles and a front plate.
 * Each placed rack gets its own VerticalRackCBlockEntity. Interacting with the block hands that
 * entity to the player, placement passes data from the item stack to it, and removal gives it to
 * Containers. swapPosition writes a new state with CENTERED changed, and the shape methods follow
 * automatically because they read the state on every call.
 */
package io.github.lorrilin.blocks;

import io.github.lorrilin.entity.custom.VerticalRackCBlockEntity;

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

/**
 * Extends RotatableBlock, which supplies the FACING property read below, and implements
 * EntityBlock so each placed rack gets its own block entity through m_142194_.
 */
public class VerticalRackC extends RotatableBlock implements EntityBlock {

    public VerticalRackC(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // One shape per facing direction, for both the centered and the offset position
    private static final VoxelShape SHAPE_N_CENTER = makeShape_N_center();
    private static final VoxelShape SHAPE_E_CENTER = makeShape_E_center();
    private static final VoxelShape SHAPE_S_CENTER = makeShape_S_center();
    private static final VoxelShape SHAPE_W_CENTER = makeShape_W_center();

    /**
     * Each offset variant moves every part 0.25 of a block toward one edge. For NORTH, the front
     * plate moves from z 0.66875–0.73125 to 0.91875–0.98125, and the poles move from z 0.55–0.7375
     * to 0.8–0.9875.
     */
    private static final VoxelShape SHAPE_N_OFFSET = makeShape_N_offset();
    private static final VoxelShape SHAPE_E_OFFSET = makeShape_E_offset();
    private static final VoxelShape SHAPE_S_OFFSET = makeShape_S_offset();
    private static final VoxelShape SHAPE_W_OFFSET = makeShape_W_offset();

    /**
     * Coordinates are fractions of one block. The shape starts empty and each following line adds
     * the box named in its comment. The poles rise from the floor to 0.9125, while the plate spans
     * heights 0.0375 to 0.85.
     */
    public static VoxelShape makeShape_N_center() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.06875,0.03749999999999998,0.66875,0.925,0.85,0.73125), BooleanOp.f_82695_); // front plate
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.81875,0,0.55,0.94375,0.9125,0.7375), BooleanOp.f_82695_); // right pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.05625,0,0.55,0.18125,0.9125,0.7375), BooleanOp.f_82695_); // left pole
        return shape;
    }

    /**
     * East is the north shape turned a quarter turn: east x is 1 minus north z, so the plate at z
     * 0.66875–0.73125 lands at x 0.26875–0.33125, and north's x span becomes the z span here.
     */
    public static VoxelShape makeShape_E_center() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.26875000000000004,0.03749999999999998,0.06874999999999998,0.33125000000000004,0.85,0.925), BooleanOp.f_82695_); // front plate
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.26249999999999996,0,0.81875,0.44999999999999996,0.9125,0.94375), BooleanOp.f_82695_); // right pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.26249999999999996,0,0.05625000000000002,0.44999999999999996,0.9125,0.18125000000000002), BooleanOp.f_82695_); // left pole
        return shape;
    }

    /**
     * South mirrors north through the block centre on both axes. For example, plate x
     * 0.06875–0.925 becomes 1 − 0.925 = 0.075 to 0.93125, and z 0.66875–0.73125 becomes
     * 0.26875–0.33125.
     */
    public static VoxelShape makeShape_S_center() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.07499999999999996,0.03749999999999998,0.26875000000000004,0.93125,0.85,0.33125000000000004), BooleanOp.f_82695_); // front plate
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.05625000000000002,0,0.26249999999999996,0.18125000000000002,0.9125,0.44999999999999996), BooleanOp.f_82695_); // right pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.81875,0,0.26249999999999996,0.94375,0.9125,0.44999999999999996), BooleanOp.f_82695_); // left pole
        return shape;
    }

    public static VoxelShape makeShape_W_center() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.66875,0.03749999999999998,0.07499999999999996,0.73125,0.85,0.93125), BooleanOp.f_82695_); // front plate
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.55,0,0.05625000000000002,0.7375,0.9125,0.18125000000000002), BooleanOp.f_82695_); // right pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.55,0,0.81875,0.7375,0.9125,0.94375), BooleanOp.f_82695_); // left pole
        return shape;
    }

    /**
     * Same three parts as the centered north shape, only added in a different order.
     */
    public static VoxelShape makeShape_N_offset() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.81875,0,0.8,0.94375,0.9125,0.9875), BooleanOp.f_82695_); // right pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.05625,0,0.8,0.18125,0.9125,0.9875), BooleanOp.f_82695_); // left pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.06875,0.03749999999999998,0.91875,0.925,0.85,0.98125), BooleanOp.f_82695_); // front plate
        return shape;
    }

    public static VoxelShape makeShape_E_offset() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.012499999999999956,0,0.81875,0.19999999999999996,0.9125,0.94375), BooleanOp.f_82695_); // right pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.012499999999999956,0,0.05625000000000002,0.19999999999999996,0.9125,0.18125000000000002), BooleanOp.f_82695_); // left pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.018750000000000044,0.03749999999999998,0.06874999999999998,0.08125000000000004,0.85,0.925), BooleanOp.f_82695_); // front plate
        return shape;
    }

    /**
     * The south plate moves from z 0.26875–0.33125 to 0.01875–0.08125, i.e. 0.25 toward z = 0, the
     * opposite way from north; east likewise moves toward x = 0.
     */
    public static VoxelShape makeShape_S_offset() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.05625000000000002,0,0.012499999999999956,0.18125000000000002,0.9125,0.19999999999999996), BooleanOp.f_82695_); // right pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.81875,0,0.012499999999999956,0.94375,0.9125,0.19999999999999996), BooleanOp.f_82695_); // left pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.07499999999999996,0.03749999999999998,0.018750000000000044,0.93125,0.85,0.08125000000000004), BooleanOp.f_82695_); // front plate
        return shape;
    }

    /**
     * West moves toward x = 1: the plate goes from x 0.66875–0.73125 to 0.91875–0.98125.
     */
    public static VoxelShape makeShape_W_offset() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.8,0,0.05625000000000002,0.9875,0.9125,0.18125000000000002), BooleanOp.f_82695_); // right pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.8,0,0.81875,0.9875,0.9125,0.94375), BooleanOp.f_82695_); // left pole
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.91875,0.03749999999999998,0.07499999999999996,0.98125,0.85,0.93125), BooleanOp.f_82695_); // front plate
        return shape;
    }



    /**
     * Added to the state definition in m_7926_. True selects the *_CENTER shapes and false the
     * *_OFFSET ones, and swapPosition is the code here that changes it.
     */
    public static final BooleanProperty CENTERED = BooleanProperty.m_61465_("is_centered");

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // FACING is read on every call, so rotating or swapping the block needs no cached data.
        // The four horizontal cases choose between the precomputed shapes, and any other direction
        // keeps the empty shape set on the next line.
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction) {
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
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Same selection as the method above, so both shape queries return identical geometry for
        // a given state.
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction) {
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
    public InteractionResult m_6227_(BlockState state,
                               Level world,
                               BlockPos pos,
                               Player player,
                               InteractionHand hand,
                               BlockHitResult hit) {
        // When player.m_5833_() is true, the click is passed on and nothing is opened.
        if (player.m_5833_()) {
            return InteractionResult.PASS;
        } else {
            // The block entity is looked up and given to player.m_5893_ only when world.m_5776_()
            // is false. Otherwise, or when no entity exists at pos, SUCCESS is returned without
            // handing anything over.
            if (!world.m_5776_()) {
                VerticalRackCBlockEntity blockEntity = (VerticalRackCBlockEntity) world.m_7702_(pos);
                if (blockEntity != null) {
                    player.m_5893_(blockEntity);
                    return InteractionResult.CONSUME;
                }
            }
            return InteractionResult.SUCCESS;
        }
    }

    // on removal: drop the contents
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // only act if the block was replaced by a different block
        if (!state.m_60713_(newState.m_60734_())) {
            // If the new state belongs to this same block, as when swapPosition changes CENTERED,
            // the whole body is skipped, including the super call, so the entity and its contents
            // survive the swap.
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof VerticalRackCBlockEntity) {
                Containers.m_19002_(world, pos, (VerticalRackCBlockEntity)tileentity);
                world.m_46672_(pos, this);
            }
            // Reached after the contents are handed to Containers, and also when no rack entity
            // was found at pos.
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    // copy the item's custom name to the block entity
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity ent, ItemStack stack) {
        // Only stacks for which m_41788_ is true are passed on; otherwise the entity is left as it
        // was created.
        if (stack.m_41788_()) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof VerticalRackCBlockEntity) {
                ((VerticalRackCBlockEntity)tileentity).m_58638_(stack.m_41611_());
            }
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // A fresh entity for each position; the interaction and removal code cast to or test for
        // this same type.
        return new VerticalRackCBlockEntity(pPos, pState);
    }

    /**
     * Computes the new state from CENTERED via m_61122_ and writes it with flag 3 only when
     * world.m_5776_() is false. Because the block itself stays the same, m_6810_ keeps the
     * contents, and the shape methods pick the other variant from the new state.
     */
    public static void swapPosition(Level world, BlockPos pos, BlockState state, Player player) {
        BlockState newState = state.m_61122_(CENTERED);

        if (!world.m_5776_()) {
            world.m_7731_(pos, newState, 3);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property the shape methods and swapPosition read from a state must be listed here;
        // adding CENTERED next to the inherited FACING is what makes those reads valid.
        builder.m_61104_(FACING).m_61104_(CENTERED);
    }
}
