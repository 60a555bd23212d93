/*
 * Defines a rack block with a block entity, a facing and a boolean CENTERED state, and picks one
 * of eight precomputed VoxelShapes from those two state values. The static factory methods build
 * the shapes once when the class initializes, and both shape queries index the same cached
 * objects, so they agree for any given state. Use hands the block entity at pos to the player,
 * placement passes a stack value to it, and the remove hook sends its contents to
 * Containers.m_19002_. swapPosition derives a new state from CENTERED and writes it, which the
 * next shape query then reads.
 */
package io.github.lorrilin.blocks;

import io.github.lorrilin.entity.custom.VerticalRackBBlockEntity;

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
 * FACING is not declared here and is used as inherited; implementing EntityBlock ties each placed
 * rack to a VerticalRackBBlockEntity.
 */
public class VerticalRackB extends RotatableBlock implements EntityBlock {

    /**
     * Each name pairs a facing letter with CENTER, used when CENTERED is true, or OFFSET, used
     * when it is false, matching the lookup in the shape methods.
     */
    private static final VoxelShape SHAPE_N_CENTER = makeShape_N_center();
    private static final VoxelShape SHAPE_E_CENTER = makeShape_E_center();
    private static final VoxelShape SHAPE_S_CENTER = makeShape_S_center();
    private static final VoxelShape SHAPE_W_CENTER = makeShape_W_center();
    /**
     * The OFFSET shapes are the CENTER ones moved 0.3125 along the depth axis; for north, z
     * 0.603925 to 0.666425 becomes 0.916425 to 0.978925.
     */
    private static final VoxelShape SHAPE_N_OFFSET = makeShape_N_offset();
    private static final VoxelShape SHAPE_E_OFFSET = makeShape_E_offset();
    private static final VoxelShape SHAPE_S_OFFSET = makeShape_S_offset();
    private static final VoxelShape SHAPE_W_OFFSET = makeShape_W_offset();

    /**
     * Selects between the CENTER and OFFSET shape sets; it has to be added in the state definition
     * at the bottom of the class before any state can be read for it.
     */
    public static final BooleanProperty CENTERED = BooleanProperty.m_61465_("is_centered");

    public VerticalRackB(BlockBehaviour.Properties properties) {
        super(properties);
    }

    //The shapes are built once and cached in the static fields above.

    public static VoxelShape makeShape_N_center() {
        // Starts from Shapes.m_83040_() and folds in three six-value coordinate sets with m_83113_
        // and f_82695_; in each set the first three values are below the last three, giving
        // opposite corners in block units.
        VoxelShape returnShape = Shapes.m_83040_();

        // Middle piece: x 0.1625 to 0.83125, y about 0.058 to 0.808 (0.75 tall), and only 0.0625
        // deep in z (0.603925 to 0.666425).
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.1625, 0.05815937500000001, 0.603925, 0.83125, 0.808159375, 0.666425), BooleanOp.f_82695_);
        // Two side posts, each 0.125 across in x and z, span y 0 to 1.2875, so the shape reaches
        // above the block's top face; their z range 0.55 to 0.675 encloses the middle piece.
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.81875, 0, 0.55, 0.94375, 1.2875, 0.675), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.05625, 0, 0.55, 0.18125, 1.2875, 0.675), BooleanOp.f_82695_);

        return returnShape;
    }

    /**
     * The north pieces turned a quarter: north's z range becomes x, and north's x range becomes z
     * as 1 minus x, so 0.1625 to 0.83125 maps to 0.16875 to 0.8375.
     */
    public static VoxelShape makeShape_W_center() {
        VoxelShape returnShape = Shapes.m_83040_();

        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.603925, 0.05815937500000001, 0.16874999999999996, 0.666425, 0.808159375, 0.8375), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.55, 0, 0.05625000000000002, 0.675, 1.2875, 0.18125000000000002), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.55, 0, 0.81875, 0.675, 1.2875, 0.94375), BooleanOp.f_82695_);

        return returnShape;
    }

    /**
     * North mirrored through the block center on both horizontal axes: z 0.603925 to 0.666425
     * becomes 1 minus those, 0.333575 to 0.396075.
     */
    public static VoxelShape makeShape_S_center() {
        VoxelShape returnShape = Shapes.m_83040_();

        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.16874999999999996, 0.05815937500000001, 0.33357499999999995, 0.8375, 0.808159375, 0.39607499999999995), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.05625000000000002, 0, 0.32499999999999996, 0.18125000000000002, 1.2875, 0.44999999999999996), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.81875, 0, 0.32499999999999996, 0.94375, 1.2875, 0.44999999999999996), BooleanOp.f_82695_);

        return returnShape;
    }

    /**
     * North's z range mirrored into x, 0.333575 to 0.396075, while z takes north's x range 0.1625
     * to 0.83125 unchanged.
     */
    public static VoxelShape makeShape_E_center() {
        VoxelShape returnShape = Shapes.m_83040_();

        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.33357499999999995, 0.05815937500000001, 0.16249999999999998, 0.39607499999999995, 0.808159375, 0.83125), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.32499999999999996, 0, 0.81875, 0.44999999999999996, 1.2875, 0.94375), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.32499999999999996, 0, 0.05625000000000002, 0.44999999999999996, 1.2875, 0.18125000000000002), BooleanOp.f_82695_);

        return returnShape;
    }

    /**
     * The north center shape with every z value raised by 0.3125, placing the posts at z 0.8625 to
     * 0.9875, next to the z = 1 face.
     */
    public static VoxelShape makeShape_N_offset() {
        VoxelShape returnShape = Shapes.m_83040_();

        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.1625, 0.05815937500000001, 0.916425, 0.83125, 0.808159375, 0.978925), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.81875, 0, 0.8625, 0.94375, 1.2875, 0.9875), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.05625, 0, 0.8625, 0.18125, 1.2875, 0.9875), BooleanOp.f_82695_);

        return returnShape;
    }

    public static VoxelShape makeShape_W_offset() {
        VoxelShape returnShape = Shapes.m_83040_();

        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.916425, 0.05815937500000001, 0.16874999999999996, 0.978925, 0.808159375, 0.8374999999999999), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.8625, 0, 0.05624999999999991, 0.9875, 1.2875, 0.1812499999999999), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.8625, 0, 0.8187500000000001, 0.9875, 1.2875, 0.9437500000000001), BooleanOp.f_82695_);

        return returnShape;
    }

    /**
     * Mirror of the north offset shape, so the rack lies near z 0, with posts at 0.0125 to 0.1375.
     */
    public static VoxelShape makeShape_S_offset() {
        VoxelShape returnShape = Shapes.m_83040_();

        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.16874999999999996, 0.05815937500000001, 0.021074999999999955, 0.8374999999999999, 0.808159375, 0.08357499999999995), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.05624999999999991, 0, 0.012499999999999956, 0.1812499999999999, 1.2875, 0.13749999999999996), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.8187500000000001, 0, 0.012499999999999956, 0.9437500000000001, 1.2875, 0.13749999999999996), BooleanOp.f_82695_);

        return returnShape;
    }

    public static VoxelShape makeShape_E_offset() {
        VoxelShape returnShape = Shapes.m_83040_();

        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.021074999999999955, 0.05815937500000001, 0.1625000000000001, 0.08357499999999995, 0.808159375, 0.83125), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.012499999999999956, 0, 0.8187500000000001, 0.13749999999999996, 1.2875, 0.9437500000000001), BooleanOp.f_82695_);
        returnShape = Shapes.m_83113_(returnShape, Shapes.m_83048_(0.012499999999999956, 0, 0.05624999999999991, 0.13749999999999996, 1.2875, 0.1812499999999999), BooleanOp.f_82695_);

        return returnShape;
    }



    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        //One of 8 shapes, picked by the facing direction and whether the rack is centered or offset.

        Direction direction = state.m_61143_(FACING);
        // This starting value is what comes back for any Direction outside the four cases, such as
        // UP or DOWN if FACING ever held one.
        VoxelShape returnShape = Shapes.m_83040_();

        switch(direction) {
            case NORTH:
                // Example: FACING NORTH with CENTERED false returns SHAPE_N_OFFSET.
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

    /**
     * Same selection as the method above, returning the same cached shape for a given state; a
     * change to one switch needs the same change in the other to keep them in step.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();

        switch(direction) {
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

    /**
     * Three outcomes: PASS when m_5833_ is true for the player, CONSUME after handing over the
     * block entity, and SUCCESS otherwise.
     */
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {

        if (player.m_5833_()) {
            return InteractionResult.PASS;
        }
        // The lookup and m_5893_ run only when world.m_5776_() is false; when it is true, control
        // goes straight to SUCCESS without touching the block entity.
        if (!world.m_5776_()) {
            VerticalRackBBlockEntity containerProvider = ((VerticalRackBBlockEntity) world.m_7702_(pos));
            // With no block entity at pos, the method falls through to SUCCESS rather than
            // CONSUME.
            if (containerProvider != null) {
                player.m_5893_(containerProvider);
                return InteractionResult.CONSUME;
            }
        }

        return InteractionResult.SUCCESS;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Everything here, the super call included, runs only when state fails m_60713_ against
        // newState's block; otherwise the method returns and the block entity is left as it is.
        if(!state.m_60713_(newState.m_60734_())) {
            BlockEntity tileentity = world.m_7702_(pos);
            // Contents go to Containers.m_19002_ and m_46672_ is called for this block before
            // super runs; a block entity of any other type skips both.
            if (tileentity instanceof VerticalRackBBlockEntity) {
                Containers.m_19002_(world, pos, (VerticalRackBBlockEntity) tileentity);
                world.m_46672_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity ent, ItemStack stack) {
        // Only stacks for which m_41788_ is true pass m_41611_ on to the block entity, and the
        // instanceof check skips a missing or different entity.
        if (stack.m_41788_()) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof VerticalRackBBlockEntity) {
                ((VerticalRackBBlockEntity) tileentity).m_58638_(stack.m_41611_());
            }
        }
    }

    /**
     * A new block entity for each position and state; it is the object that m_6227_, m_6810_ and
     * m_6402_ look up at pos.
     */
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new VerticalRackBBlockEntity(pPos, pState);
    }

    /**
     * Static, so the caller supplies the current state; CENTERED is read from it, so that state
     * must have the property, as this block's states do. newState is built whatever m_5776_
     * returns, but only written when it is false.
     */
    public static void swapPosition(Level world, BlockPos pos, BlockState state, Player player) {
        BlockState newState = state.m_61122_(CENTERED);

        if(!world.m_5776_()) {
            // The next shape query reads FACING and CENTERED from the state written here.
            world.m_7731_(pos, newState, 3);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Adds both properties that the shape methods and swapPosition read; leaving either out
        // would make those reads fail for every state of this block.
        builder.m_61104_(FACING).m_61104_(CENTERED);
    }
}
