/*
 * A wall-mounted holder block with a block entity, placed against a face and kept only while the
 * block it leans on still supports it. Placement turns the clicked face into FACING, m_7898_
 * checks the neighbor in that direction, and m_6861_ breaks the block when that check fails after
 * a neighbor change. Using it with the matching main-hand item sets PLAQUE through addPlaque,
 * which nothing in this class clears; any other use opens the block entity as a menu. FACING alone
 * picks one of four single-box shapes, and replacing the block with another block drops the stored
 * items.
 */
package io.github.lorrilin.blocks;

import io.github.lorrilin.entity.custom.VerticalWallHolderBlockEntity;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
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

import org.jetbrains.annotations.Nullable;

public class VerticalWallHolder extends RotatableBlock implements EntityBlock {
    /**
     * One box per facing; unlike the rack, PLAQUE does not change the shape.
     */
    private static VoxelShape SHAPE_N = makeShape_N();
    private static VoxelShape SHAPE_E = makeShape_E();
    private static VoxelShape SHAPE_S = makeShape_S();
    private static VoxelShape SHAPE_W = makeShape_W();

    /**
     * Set once a plaque item is used on the holder; false in the default state.
     */
    public static final BooleanProperty PLAQUE = BooleanProperty.m_61465_("plaque");

    public VerticalWallHolder(Properties properties) {
        super(properties);
        // The default state faces NORTH without a plaque, so both registered properties have a
        // value before m_5573_ chooses FACING.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(PLAQUE, false));
    }

    /**
     * The box spans z −0.034375 to 0.096875, reaching 0.034375 past the block's north edge toward
     * the support checked by m_7898_. The south box mirrors it as 1 − 0.096875 = 0.903125 to
     * 1.034375, and E and W are the same box turned.
     */
    public static VoxelShape makeShape_N(){
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.23749999999999916, 0.176875, -0.034375000000000044, 0.7624999999999991, 0.84875, 0.09687500000000004), BooleanOp.f_82695_);

        return shape;
    }
    public static VoxelShape makeShape_E(){
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.9031249999999995, 0.176875, 0.2374999999999996, 1.0343749999999996, 0.84875, 0.7624999999999995), BooleanOp.f_82695_);

        return shape;
    }
    public static VoxelShape makeShape_S(){
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.2375, 0.176875, 0.903125, 0.7625, 0.84875, 1.034375), BooleanOp.f_82695_);
        return shape;
    }
    public static VoxelShape makeShape_W(){
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.03437500000000049, 0.176875, 0.2375000000000005, 0.0968749999999996, 0.84875, 0.7625000000000004), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Only FACING matters; any other direction keeps the initial Shapes.m_83040_() result. m_5939_
     * repeats the same switch, so the two must change together.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction){
            case NORTH -> returnShape = SHAPE_N;
            case EAST -> returnShape = SHAPE_E;
            case SOUTH -> returnShape = SHAPE_S;
            case WEST -> returnShape = SHAPE_W;
        }
        return returnShape;
    }
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        VoxelShape returnShape = Shapes.m_83040_();
        switch (direction){
            case NORTH -> returnShape = SHAPE_N;
            case EAST -> returnShape = SHAPE_E;
            case SOUTH -> returnShape = SHAPE_S;
            case WEST -> returnShape = SHAPE_W;
        }
        return returnShape;
    }

    /**
     * The plaque branch needs PLAQUE false and a main-hand item matching Items.f_42417_, checked
     * whatever hand triggered the call. addPlaque also demands MAIN_HAND, so an off-hand use in
     * that branch returns PASS. Once PLAQUE is true, every use takes the menu branch.
     */
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_5833_()) return InteractionResult.PASS;

        if (!state.m_61143_(PLAQUE) && player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(Items.f_42417_)){
            Optional<BlockState> newState = addPlaque(state, world, pos, player, hand, hit);
            if (newState.isPresent()){
                // This write does not check world.m_5776_(), unlike the menu branch, and happens
                // after addPlaque has already taken the item and played the sound.
                world.m_7731_(pos, newState.get(), 3);
                return InteractionResult.SUCCESS;
            }else {
                return InteractionResult.PASS;
            }
        } else {
            // Same menu path as the rack: CONSUME when a block entity was opened; otherwise fall
            // through to SUCCESS.
            if (!world.m_5776_()) {
                VerticalWallHolderBlockEntity blockEntity = (VerticalWallHolderBlockEntity) world.m_7702_(pos);
                if (blockEntity != null) {
                    player.m_5893_(blockEntity);
                    return InteractionResult.CONSUME;
                }
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Returns the state to write, or empty when nothing should change; the caller does the write.
     * The player check comes first, so a player failing player.m_150110_().f_35938_ neither loses
     * an item nor triggers the sound.
     */
    public static Optional<BlockState> addPlaque(BlockState state, Level world, BlockPos pos, Player player,
                                                 InteractionHand hand, BlockHitResult hit) {
        if (!player.m_150110_().f_35938_) {
            return Optional.empty();
        }

        if (hand == InteractionHand.MAIN_HAND) {
            ItemStack item = player.m_21120_(InteractionHand.MAIN_HAND);

            if (item.m_150930_(Items.f_42417_)){
                // The stack shrinks by one only when player.m_7500_() is false.
                if (!player.m_7500_()) {
                    item.m_41774_(1);
                }

                // The pitch is 1.0 plus 0.2 times the difference of two m_188501_ draws; with
                // draws in [0, 1) it lies between 0.8 and 1.2, e.g. 0.7 and 0.2 give 1.1.
                world.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS,
                        1.0F, (world.m_213780_().m_188501_() - world.m_213780_().m_188501_()) * 0.2F + 1.0F);
                state = state.m_61124_(PLAQUE, true);
                return Optional.of(state);
            }
            else {
                return Optional.empty();
            }
        }
        return Optional.empty();
    }


    /**
     * Screen.m_96638_() chooses between the short form, a single shift_1 line, and the long form:
     * shift_2, an empty line from Component.m_237119_(), then two lines using the
     * horizontal_wall_holder keys.
     */
    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        super.m_5871_(stack, level, tooltip, flag);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_2"));
            tooltip.add(Component.m_237119_());

            tooltip.add(Component.m_237115_("tooltip.horizontal_wall_holder.1"));
            tooltip.add(Component.m_237115_("tooltip.horizontal_wall_holder.2"));
        } else {
            tooltip.add(Component.m_237115_("tooltip.fetzisdisplays.shift_1"));
        }
    }

    /**
     * Same drop rule as the rack: items go to Containers.m_19002_ only when state.m_60713_ rejects
     * the new state's block, so setting PLAQUE keeps the contents.
     */
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof VerticalWallHolderBlockEntity) {
                Containers.m_19002_(world, pos, (VerticalWallHolderBlockEntity) tileentity);
                world.m_46672_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity ent, ItemStack stack) {
        // Copies the stack's m_41611_ value into the block entity through m_58638_ when m_41788_
        // is true.
        if (stack.m_41788_()) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof VerticalWallHolderBlockEntity) {
                ((VerticalWallHolderBlockEntity)tileentity).m_58638_(stack.m_41611_());
            }
        }
    }

    /**
     * FACING is the opposite of the clicked face. For example, clicking a face reported as SOUTH
     * yields FACING NORTH, so m_7898_ then looks back at the block that was clicked. A face whose
     * axis fails m_122479_ gives null, and no state is offered.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction clicked = context.m_43719_();
        if (clicked.m_122434_().m_122479_()) return this.m_49966_().m_61124_(FACING, clicked.m_122424_());
        return null;
    }

    /**
     * The support is the neighbor one step toward FACING, and it must pass m_60783_ on its face
     * that points back at this block.
     */
    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        Direction facing = state.m_61143_(FACING);
        BlockPos supportPos = pos.m_121945_(facing);
        return world.m_8055_(supportPos).m_60783_(world, supportPos, facing.m_122424_());
    }
    /**
     * Re-runs m_60710_ on every neighbor update; when it fails, the block is broken with
     * m_46961_(pos, true) before super runs.
     */
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (!state.m_60710_(level, pos)) {
            level.m_46961_(pos, true);
        }
        super.m_6861_(state, level, pos, block, fromPos, isMoving);
    }
    /**
     * Each holder gets its own VerticalWallHolderBlockEntity for this position and state.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new VerticalWallHolderBlockEntity(pos, state);
    }

    /**
     * Both FACING and PLAQUE are listed because the constructor's default state and the use logic
     * set and read them.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING).m_61104_(PLAQUE);
    }
}
