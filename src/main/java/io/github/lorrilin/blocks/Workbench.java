/*
 * Defines a block that fills two neighbouring positions, each carrying its own
 * WorkbenchBlockEntity, with FACING and a SECOND flag telling the halves apart. m_5573_ takes the
 * facing from the placement context and returns null when the neighbour along widthDir can't be
 * replaced. m_6402_ then writes the same state with SECOND true into that neighbour. Both shape
 * methods pick one of eight prebuilt shapes from FACING and SECOND. m_6227_ hands the clicked
 * position's block entity to the player, and m_6810_ removes the partner half when either half
 * turns into a different block.
 */
package io.github.lorrilin.blocks;

import io.github.lorrilin.entity.custom.WorkbenchBlockEntity;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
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

import org.jetbrains.annotations.Nullable;

public class Workbench extends RotatableBlock implements EntityBlock {

    /**
     * Built once when the class loads, one shape per facing and half; the FIRST shapes serve
     * states with SECOND false, the SECOND shapes those with SECOND true.
     */
    private static final VoxelShape SHAPE_N_FIRST = makeShape_N_First();
    private static final VoxelShape SHAPE_E_FIRST = makeShape_E_First();
    private static final VoxelShape SHAPE_W_FIRST = makeShape_W_First();
    private static final VoxelShape SHAPE_S_FIRST = makeShape_S_First();
    private static final VoxelShape SHAPE_N_SECOND = makeShape_N_Second();
    private static final VoxelShape SHAPE_E_SECOND = makeShape_E_Second();
    private static final VoxelShape SHAPE_W_SECOND = makeShape_W_Second();
    private static final VoxelShape SHAPE_S_SECOND = makeShape_S_Second();
    /**
     * False on the position chosen by m_5573_ and true on the neighbour written by m_6402_;
     * m_6810_ uses it to find which way the partner lies.
     */
    public static final BooleanProperty SECOND = BooleanProperty.m_61465_("second");

    public Workbench(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state is NORTH and the first half, which needs FACING and SECOND to be
        // registered in m_7926_.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(SECOND, false));
    }

    /**
     * Starts from Shapes.m_83040_() and merges six boxes into it with Shapes.m_83113_ and
     * BooleanOp.f_82695_. The last box covers the full 1 by 1 footprint from y 1.0 to 1.125, so
     * the shape reaches 0.125 above the block.
     */
    public static VoxelShape makeShape_N_First() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0.0, 0.125, 0.375, 1.0, 0.375), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0.0, 0.625, 0.375, 1.0, 0.875), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.375, 0.125, 0.1875, 1.0, 0.25, 0.3125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.375, 0.125, 0.6875, 1.0, 0.25, 0.8125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.1875, 0.125, 0.375, 0.3125, 0.25, 0.625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0, 1.0, 0.0, 1.0, 1.125, 1.0), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * The same six boxes as makeShape_N_First turned for east, e.g. legs at x 0.625 to 0.875 and
     * 0.125 to 0.375, both along z 0.125 to 0.375.
     */
    public static VoxelShape makeShape_E_First() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.625, 0.0, 0.125, 0.875, 1.0, 0.375), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0.0, 0.125, 0.375, 1.0, 0.375), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.6875, 0.125, 0.375, 0.8125, 0.25, 1.0), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.1875, 0.125, 0.375, 0.3125, 0.25, 1.0), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.375, 0.125, 0.1875, 0.625, 0.25, 0.3125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0, 1.0, 0.0, 1.0, 1.125, 1.0), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Same six boxes laid out for west: legs at z 0.625 to 0.875 and rails running from z 0.0 to
     * 0.625.
     */
    public static VoxelShape makeShape_W_First() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0.0, 0.625, 0.375, 1.0, 0.875), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.625, 0.0, 0.625, 0.875, 1.0, 0.875), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.1875, 0.125, 0.0, 0.3125, 0.25, 0.625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.6875, 0.125, 0.0, 0.8125, 0.25, 0.625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.375, 0.125, 0.6875, 0.625, 0.25, 0.8125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0, 1.0, 0.0, 1.0, 1.125, 1.0), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Same six boxes laid out for south: legs at x 0.625 to 0.875 and rails running from x 0.0 to
     * 0.625.
     */
    public static VoxelShape makeShape_S_First() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.625, 0.0, 0.625, 0.875, 1.0, 0.875), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.625, 0.0, 0.125, 0.875, 1.0, 0.375), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0, 0.125, 0.6875, 0.625, 0.25, 0.8125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0, 0.125, 0.1875, 0.625, 0.25, 0.3125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.6875, 0.125, 0.375, 0.8125, 0.25, 0.625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0, 1.0, 0.0, 1.0, 1.125, 1.0), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Boxes are written in x 1.0 to 2.0, one block over, and moved back at the end so the result
     * sits in the 0 to 1 range of its own position.
     */
    public static VoxelShape makeShape_N_Second() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(1.0, 1.0, 0.0, 2.0, 1.125, 1.0), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(1.6875, 0.125, 0.375, 1.8125, 0.25, 0.625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(1.0, 0.125, 0.1875, 1.625, 0.25, 0.3125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(1.0, 0.125, 0.6875, 1.625, 0.25, 0.8125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(1.625, 0.0, 0.125, 1.875, 1.0, 0.375), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(1.625, 0.0, 0.625, 1.875, 1.0, 0.875), BooleanOp.f_82695_);
        // The offset of -1 turns the leg at 1.625 to 1.875 into 0.625 to 0.875 and the rails at
        // 1.0 to 1.625 into 0.0 to 0.625, mirroring the 0.125 to 0.375 legs and 0.375 to 1.0 rails
        // of makeShape_N_First.
        shape = shape.m_83216_(-1.0, 0.0, 0.0);
        return shape;
    }

    public static VoxelShape makeShape_E_Second() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0, 1.0, 1.0, 1.0, 1.125, 2.0), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.375, 0.125, 1.6875, 0.625, 0.25, 1.8125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.6875, 0.125, 1.0, 0.8125, 0.25, 1.625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.1875, 0.125, 1.0, 0.3125, 0.25, 1.625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.625, 0.0, 1.625, 0.875, 1.0, 1.875), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0.0, 1.625, 0.375, 1.0, 1.875), BooleanOp.f_82695_);
        // Boxes were written in z 1.0 to 2.0, so -1 on z brings them into 0 to 1; e.g. the legs at
        // z 1.625 to 1.875 end up at 0.625 to 0.875.
        shape = shape.m_83216_(0.0, 0.0, -1.0);
        return shape;
    }

    public static VoxelShape makeShape_W_Second() {
        VoxelShape shape = Shapes.m_83040_();
        // Boxes are written in z -1.0 to 0.0 and moved by +1 on z afterwards.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0, 1.0, -1.0, 1.0, 1.125, 0.0), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.375, 0.125, -0.8125, 0.625, 0.25, -0.6875), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.1875, 0.125, -0.625, 0.3125, 0.25, 0.0), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.6875, 0.125, -0.625, 0.8125, 0.25, 0.0), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0.0, -0.875, 0.375, 1.0, -0.625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.625, 0.0, -0.875, 0.875, 1.0, -0.625), BooleanOp.f_82695_);
        shape = shape.m_83216_(0.0, 0.0, 1.0);
        return shape;
    }

    public static VoxelShape makeShape_S_Second() {
        VoxelShape shape = Shapes.m_83040_();
        // Boxes are written in x -1.0 to 0.0 and moved by +1 on x afterwards; e.g. the legs at
        // -0.875 to -0.625 end up at 0.125 to 0.375.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(-1.0, 1.0, 0.0, 0.0, 1.125, 1.0), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.8125, 0.125, 0.375, -0.6875, 0.25, 0.625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.625, 0.125, 0.6875, 0.0, 0.25, 0.8125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.625, 0.125, 0.1875, 0.0, 0.25, 0.3125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.875, 0.0, 0.625, -0.625, 1.0, 0.875), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.875, 0.0, 0.125, -0.625, 1.0, 0.375), BooleanOp.f_82695_);
        shape = shape.m_83216_(1.0, 0.0, 0.0);
        return shape;
    }

    /**
     * Chooses among the eight static shapes by FACING, then by SECOND, so nothing is built per
     * call.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        // Kept as the result for any FACING value outside the four cases below.
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction) {
            case NORTH -> {
                returnShape = state.m_61143_(SECOND) ? SHAPE_N_SECOND : SHAPE_N_FIRST;
            }
            case EAST -> {
                returnShape = state.m_61143_(SECOND) ? SHAPE_E_SECOND : SHAPE_E_FIRST;
            }
            case SOUTH -> {
                returnShape = state.m_61143_(SECOND) ? SHAPE_S_SECOND : SHAPE_S_FIRST;
            }
            case WEST -> {
                returnShape = state.m_61143_(SECOND) ? SHAPE_W_SECOND : SHAPE_W_FIRST;
            }
        }
        return returnShape;
    }

    /**
     * Makes exactly the same choice as m_5940_; a change to one of them has to be copied into the
     * other, or the two will disagree.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction) {
            case NORTH -> {
                returnShape = state.m_61143_(SECOND) ? SHAPE_N_SECOND : SHAPE_N_FIRST;
            }
            case EAST -> {
                returnShape = state.m_61143_(SECOND) ? SHAPE_E_SECOND : SHAPE_E_FIRST;
            }
            case SOUTH -> {
                returnShape = state.m_61143_(SECOND) ? SHAPE_S_SECOND : SHAPE_S_FIRST;
            }
            case WEST -> {
                returnShape = state.m_61143_(SECOND) ? SHAPE_W_SECOND : SHAPE_W_FIRST;
            }
        }
        return returnShape;
    }


    /**
     * Returns PASS when player.m_5833_() holds; otherwise the result is SUCCESS or CONSUME.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_5833_()) {
            return InteractionResult.PASS;
        } else {
            // The block entity is only handed to the player when world.m_5776_() is false; the
            // other side skips straight to SUCCESS.
            if (!world.m_5776_()) {
                // Looks up the entity at the clicked position, which may be either half, since
                // each half has its own entity.
                WorkbenchBlockEntity blockEntity = (WorkbenchBlockEntity) world.m_7702_(pos);
                if (blockEntity != null) {
                    player.m_5893_(blockEntity);
                    return InteractionResult.CONSUME;
                }
            }

            // Reached when world.m_5776_() is true or no block entity exists at pos.
            return InteractionResult.SUCCESS;
        }
    }

    /**
     * Ignores the state, so both the first and the SECOND position get their own separate
     * WorkbenchBlockEntity.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WorkbenchBlockEntity(pos, state);
    }

    /**
     * Placement is refused by returning null. For example, when the neighbour along widthDir holds
     * a block that can't be replaced, nothing is placed.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Level world = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();

        // Face toward the player (opposite of the horizontal look direction)
        Direction face = ctx.m_8125_().m_122424_();

        // This block is 2 wide - get the other side.
        Direction widthDir = face.m_122427_();

        // Conditions on the second position to place the block
        if (!world.m_8055_(pos.m_121945_(widthDir)).m_60629_(ctx)) {
            // The neighbouring position can't be replaced, so placement is refused
            return null;
        }

        // Always the first half; SECOND true is only ever set by m_6402_ on the neighbour.
        return this.m_49966_()
                .m_61124_(FACING, face)
                .m_61124_(SECOND, false);
    }

    /**
     * Writes the second half right after the first has been set.
     */
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, @org.jetbrains.annotations.Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(world, pos, state, placer, stack);

        // Derives widthDir from the stored FACING in the same way m_5573_ did, so the written
        // neighbour is the position that method checked.
        Direction widthDir = state.m_61143_(FACING).m_122427_();

        // Set the second block
        world.m_7731_(pos.m_121945_(widthDir), state.m_61124_(SECOND, true), 3);
    }

    /**
     * Adds three lines (two translation keys around an empty component) when Screen.m_96638_() is
     * true, otherwise the single shift_1 key.
     */
    @Override
    public void m_5871_(ItemStack stack, @org.jetbrains.annotations.Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        super.m_5871_(stack, level, tooltip, flag);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_2"));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("tooltip.workbench.1"));
        } else {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_1"));
        }
    }

    /**
     * Acts only when the block itself changes, so a state update that keeps this block leaves the
     * partner alone.
     */
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_()) {
            Direction widthDir = state.m_61143_(FACING).m_122427_();
            // For a first half at P with widthDir d the partner is P+d; for the second half at
            // P+d, stepping the opposite way gives back P.
            BlockPos other = state.m_61143_(SECOND) ? pos.m_121945_(widthDir.m_122424_()) : pos.m_121945_(widthDir);
            // Breaks the partner only if it is still this block, so a position that already holds
            // something else is left alone.
            if (world.m_8055_(other).m_60734_() == this) {
                world.m_46961_(other, false);
            }
        }
        // Runs after the partner is handled, for every state change, including ones skipped by the
        // check above.
        super.m_6810_(state, world, pos, newState, isMoving);
    }

    /**
     * Registers both properties that the constructor, shape methods and m_6810_ read; leaving one
     * out would make those reads fail.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder
                .m_61104_(FACING)
                .m_61104_(SECOND);
    }
}
