/*
 * A rotatable rack block with its own block entity. Its shape comes from eight prebuilt shapes,
 * chosen by FACING and the CENTERED flag. Using the block opens its block entity as a menu. When
 * the block is replaced by a different block, the stored items are dropped. All shapes are built
 * once in static fields when the class loads, so the shape methods only look them up. swapPosition
 * flips CENTERED and writes the new state, which moves the rack between the two shape sets.
 */
package io.github.lorrilin.blocks;

import io.github.lorrilin.entity.custom.VerticalRackDBlockEntity;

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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VerticalRackD extends RotatableBlock implements EntityBlock {
    /**
     * Centered shapes, one per facing; each joins a thin crossbar box with two post boxes.
     */
    private static final VoxelShape SHAPE_N_CENTER = makeShape_N_center();
    private static final VoxelShape SHAPE_E_CENTER = makeShape_E_center();
    private static final VoxelShape SHAPE_S_CENTER = makeShape_S_center();
    private static final VoxelShape SHAPE_W_CENTER = makeShape_W_center();

    /**
     * Offset variants are the centered ones shifted by 0.25 along the depth axis, e.g. north
     * crossbar z 0.66875–0.73125 becomes 0.91875–0.98125, and east crossbar x 0.26875–0.33125
     * becomes 0.01875–0.08125.
     */
    private static final VoxelShape SHAPE_N_OFFSET = makeShape_N_offset();
    private static final VoxelShape SHAPE_E_OFFSET = makeShape_E_offset();
    private static final VoxelShape SHAPE_S_OFFSET = makeShape_S_offset();
    private static final VoxelShape SHAPE_W_OFFSET = makeShape_W_offset();


    /**
     * Selects between the centered and offset shape sets; swapPosition toggles it.
     */
    public static final BooleanProperty CENTERED = BooleanProperty.m_61465_("is_centered");
    public VerticalRackD(Properties properties) {
        super(properties);
    }

    /**
     * Starts from Shapes.m_83040_() and folds in three boxes with BooleanOp.f_82695_: a crossbar
     * at height 0.725–0.7875 spanning x 0.04375–0.95, and two posts from 0 to 0.9125 near each
     * side edge. The E, S and W builders turn this set a quarter step at a time, and their
     * long-tailed values equal 1 minus a north value, e.g. east crossbar x 0.26875 = 1 − 0.73125.
     */
    public static VoxelShape makeShape_N_center(){
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.04375, 0.725, 0.66875, 0.95, 0.7875, 0.73125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.84375, 0, 0.55, 0.96875, 0.9125, 0.7375), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.03125, 0, 0.55, 0.15625, 0.9125, 0.7375), BooleanOp.f_82695_);
        return shape;
    }
    public static VoxelShape makeShape_E_center(){
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.26875000000000004, 0.725, 0.043749999999999956, 0.33125000000000004, 0.7875, 0.95), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.26249999999999996, 0, 0.84375, 0.44999999999999996, 0.9125, 0.96875), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.26249999999999996, 0, 0.03125, 0.44999999999999996, 0.9125, 0.15625), BooleanOp.f_82695_);
        return shape;
    }
    public static VoxelShape makeShape_S_center(){
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.050000000000000044, 0.725, 0.26875000000000004, 0.95625, 0.7875, 0.33125000000000004), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.03125, 0, 0.26249999999999996, 0.15625, 0.9125, 0.44999999999999996), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.84375, 0, 0.26249999999999996, 0.96875, 0.9125, 0.44999999999999996), BooleanOp.f_82695_);
        return shape;
    }
    public static VoxelShape makeShape_W_center(){
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.66875, 0.725, 0.050000000000000044, 0.73125, 0.7875, 0.95625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.55, 0, 0.03125, 0.7375, 0.9125, 0.15625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.55, 0, 0.84375, 0.7375, 0.9125, 0.96875), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Same three boxes as makeShape_N_center with every z bound raised by 0.25, e.g. posts
     * 0.55–0.7375 become 0.8–0.9875, which still ends below 1.
     */
    public static VoxelShape makeShape_N_offset(){
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.04375, 0.725, 0.91875, 0.95, 0.7875, 0.98125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.84375, 0, 0.8, 0.96875, 0.9125, 0.9875), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.03125, 0, 0.8, 0.15625, 0.9125, 0.9875), BooleanOp.f_82695_);
        return shape;
    }
    /**
     * East center boxes with x lowered by 0.25, e.g. posts 0.2625–0.45 become 0.0125–0.2.
     */
    public static VoxelShape makeShape_E_offset(){
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.018750000000000044, 0.725, 0.043749999999999956, 0.08125000000000004, 0.7875, 0.95), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.012499999999999956, 0, 0.84375, 0.19999999999999996, 0.9125, 0.96875), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.012499999999999956, 0, 0.03125, 0.19999999999999996, 0.9125, 0.15625), BooleanOp.f_82695_);
        return shape;
    }
    /**
     * South center boxes with z lowered by 0.25, e.g. crossbar 0.26875–0.33125 becomes
     * 0.01875–0.08125.
     */
    public static VoxelShape makeShape_S_offset(){
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.050000000000000044, 0.725, 0.018750000000000044, 0.95625, 0.7875, 0.08125000000000004), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.03125, 0, 0.012499999999999956, 0.15625, 0.9125, 0.19999999999999996), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.84375, 0, 0.012499999999999956, 0.96875, 0.9125, 0.19999999999999996), BooleanOp.f_82695_);
        return shape;
    }
    /**
     * West center boxes with x raised by 0.25, e.g. crossbar 0.66875–0.73125 becomes
     * 0.91875–0.98125.
     */
    public static VoxelShape makeShape_W_offset(){
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.91875, 0.725, 0.050000000000000044, 0.98125, 0.7875, 0.95625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.8, 0, 0.03125, 0.9875, 0.9125, 0.15625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.8, 0, 0.84375, 0.9875, 0.9125, 0.96875), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * FACING picks the direction and CENTERED the variant, e.g. EAST with CENTERED false returns
     * SHAPE_E_OFFSET. A direction outside the four cases keeps the initial Shapes.m_83040_()
     * value.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction){
            case NORTH -> returnShape = state.m_61143_(CENTERED) ? SHAPE_N_CENTER : SHAPE_N_OFFSET;
            case EAST -> returnShape = state.m_61143_(CENTERED) ? SHAPE_E_CENTER : SHAPE_E_OFFSET;
            case SOUTH -> returnShape = state.m_61143_(CENTERED) ? SHAPE_S_CENTER : SHAPE_S_OFFSET;
            case WEST -> returnShape = state.m_61143_(CENTERED) ? SHAPE_W_CENTER : SHAPE_W_OFFSET;
        }
        return returnShape;
    }
    /**
     * Repeats the selection in m_5940_, so both results always match; a change to one switch needs
     * the same change in the other.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction){
            case NORTH -> returnShape = state.m_61143_(CENTERED) ? SHAPE_N_CENTER : SHAPE_N_OFFSET;
            case EAST -> returnShape = state.m_61143_(CENTERED) ? SHAPE_E_CENTER : SHAPE_E_OFFSET;
            case SOUTH -> returnShape = state.m_61143_(CENTERED) ? SHAPE_S_CENTER : SHAPE_S_OFFSET;
            case WEST -> returnShape = state.m_61143_(CENTERED) ? SHAPE_W_CENTER : SHAPE_W_OFFSET;
        }
        return returnShape;
    }

    /**
     * Returns PASS when player.m_5833_() is true. Otherwise, only where world.m_5776_() is false,
     * the block entity at pos is cast and handed to player.m_5893_, giving CONSUME. Every other
     * case, including no block entity, ends in SUCCESS.
     */
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_5833_()) return InteractionResult.PASS;
        if (!world.m_5776_()) {
            VerticalRackDBlockEntity blockEntity = (VerticalRackDBlockEntity) world.m_7702_(pos);
            if (blockEntity != null) {
                player.m_5893_(blockEntity);
                return InteractionResult.CONSUME;
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * The whole body, super included, is skipped when state.m_60713_ accepts the new state's
     * block, so a state change that keeps this block, such as swapPosition's, leaves the items in
     * place.
     */
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity tileentity = world.m_7702_(pos);
            // Items go to Containers.m_19002_ before super runs, while the block entity can still
            // be read; world.m_46672_ is then called for pos and this block.
            if (tileentity instanceof VerticalRackDBlockEntity) {
                Containers.m_19002_(world, pos, (VerticalRackDBlockEntity) tileentity);
                world.m_46672_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity ent, ItemStack stack) {
        // Only a stack for which m_41788_ is true passes its m_41611_ value to the new block
        // entity through m_58638_; a block entity of another type is ignored.
        if (stack.m_41788_()) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof VerticalRackDBlockEntity) {
                ((VerticalRackDBlockEntity)tileentity).m_58638_(stack.m_41611_());
            }
        }
    }

    /**
     * Every placed rack gets its own VerticalRackDBlockEntity for this position and state.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new VerticalRackDBlockEntity(pos, state);
    }

    /**
     * Toggles CENTERED on the state passed in, so the caller must pass the state currently at pos.
     * The result is written with flag 3 only where world.m_5776_() is false.
     */
    public static void swapPosition(Level world, BlockPos pos, BlockState state, Player player) {
        BlockState newState = state.m_61122_(CENTERED);
        if (!world.m_5776_()) world.m_7731_(pos, newState, 3);
    }

    /**
     * FACING comes from RotatableBlock; CENTERED is added here so that every state carries both
     * values the shape lookups read.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING).m_61104_(CENTERED);
    }
}
